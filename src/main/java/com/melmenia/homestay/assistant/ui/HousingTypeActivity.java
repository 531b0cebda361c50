/*
 * Collects a house type and a rental mode from the landlord, then posts them with the location
 * data passed into this screen to create a room record. The house type comes back from
 * SelectHouseStyleActivity through onActivityResult under request code 110, which stores its
 * display name and id. The rental mode is picked in a RentStyleDialog whose callbacks store a
 * label and a tag of "1", "2" or "3". The next button checks that both labels are set before
 * building the request. On success the created house is handed on through setParams(), the
 * information screen is opened, and AppManager is sent the "address_compelet" tag, the same tag
 * update() finishes on.
 */
package com.melmenia.homestay.assistant.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHouse;
import com.melmenia.homestay.assistant.bean.IndustryInfo;
import com.melmenia.homestay.assistant.dialog.RentStyleDialog;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * 房源类型 租赁方式
 *
 */
public class HousingTypeActivity extends BaseManagerActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_button_next)
    TextView tvButtonNext;
    @BindView(R.id.rl_hous_type)
    RelativeLayout rlHousType;
    @BindView(R.id.tv_back_texttype)
    TextView tvBackTexttype;
    @BindView(R.id.ral_rental_mode)
    RelativeLayout ralRentalMode;
    @BindView(R.id.tv_back_textmode)
    TextView tvBackTextmode;
    /**
     * Created on the first rental-mode tap and then reused, so its listener is attached only once.
     */
    private RentStyleDialog mDialog;
    /**
     * Display names shown in the two rows. The next button checks these for emptiness, so a type
     * or mode counts as chosen only once its label is set.
     */
    private String houseType;
    private String rentStyle;
    /**
     * Ids sent to the server: tagHouseType is the picked IndustryInfo id, and tagRentStyle is one
     * of "1", "2" or "3" as set by the dialog callbacks.
     */
    private String tagHouseType;
    private String tagRentStyle;

    @Override
    protected int getContentResId() {
        return R.layout.activity_housing_type;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Closes this screen when given the tag that the create-room success callback passes to
     * AppManager, so it goes away once the room exists.
     */
    @Override
    public void update(Object arg, String tag) {
        if (tag == "address_compelet") {
            finish();
        }
    }


    @OnClick({R.id.tv_back, R.id.rl_hous_type, R.id.ral_rental_mode, R.id.tv_button_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_hous_type:
                //房屋类型
                startActivityForMyResult(SelectHouseStyleActivity.class, 110);
                break;
            case R.id.ral_rental_mode:
                //租赁方式
                if (mDialog == null) {
                    mDialog = new RentStyleDialog();
                    mDialog.setListener(new RentStyleDialog.RentStyleChoiceListener() {

                        @Override
                        public void choiceRent1() {
                            // Each choice sets the label and its tag together, so the shown text
                            // and the submitted id stay in step; a later choice overwrites both.
                            rentStyle = getString(R.string.rent_style_1);
                            tagRentStyle = "1";
                            tvBackTextmode.setText(rentStyle);
                            mDialog.dismiss();
                        }

                        @Override
                        public void choiceRent2() {
                            rentStyle = getString(R.string.rent_style_2);
                            tagRentStyle = "2";
                            tvBackTextmode.setText(rentStyle);
                            mDialog.dismiss();
                        }

                        @Override
                        public void choiceRent3() {
                            rentStyle = getString(R.string.rent_style_3);
                            tagRentStyle = "3";
                            tvBackTextmode.setText(rentStyle);
                            mDialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            // Cancelling only dismisses the dialog, so any earlier choice is kept.
                            mDialog.dismiss();
                        }
                    });
                }
                mDialog.show(getSupportFragmentManager());
                break;
            case R.id.tv_button_next:
                //下一步
                if (BaseTools.getInstance().isEmpty(houseType)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_house_style));
                } else if (BaseTools.getInstance().isEmpty(rentStyle)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_rent_style));
                } else {
                    //提交
                    MyHttpParams httpParams = getHttpParams();
                    httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
                    httpParams.setRentalId(tagRentStyle);
                    httpParams.setRoomTypeId(tagHouseType);
                    //房源地址信息，地址对象中的值会覆盖前面的值
                    if (BaseTools.getInstance().isNotEmpty(getPassedParams().getLongitude()))
                        httpParams.setLongitude(getPassedParams().getLongitude());
                    if (BaseTools.getInstance().isNotEmpty(getPassedParams().getLatitude()))
                        httpParams.setLatitude(getPassedParams().getLatitude());
                    // The district name maps to areaName and the address to roomAddress. The house
                    // code goes to houseNumber and the city code to roomCityId.
                    if (BaseTools.getInstance().isNotEmpty(getPassedParams().getDestrictName()))
                        httpParams.setAreaName(getPassedParams().getDestrictName());
                    if (BaseTools.getInstance().isNotEmpty(getPassedParams().getAddress()))
                        httpParams.setRoomAddress(getPassedParams().getAddress());
                    if (BaseTools.getInstance().isNotEmpty(getPassedParams().getHouseCode()))
                        httpParams.setHouseNumber(getPassedParams().getHouseCode());
                    if (BaseTools.getInstance().isNotEmpty(getPassedParams().getCityCode()))
                        httpParams.setRoomCityId(getPassedParams().getCityCode());
                    // The bean has no house number, so houseNumber can only come from the flat
                    // field. The bean's code fills roomCityId, the same field as the flat city
                    // code.
                    if (getPassedParams().getAddressBean() != null) {
                        if (BaseTools.getInstance().isNotEmpty(getPassedParams().getAddressBean().getLongitude()))
                            httpParams.setLongitude(getPassedParams().getAddressBean().getLongitude());
                        if (BaseTools.getInstance().isNotEmpty(getPassedParams().getAddressBean().getLatitude()))
                            httpParams.setLatitude(getPassedParams().getAddressBean().getLatitude());
                        if (BaseTools.getInstance().isNotEmpty(getPassedParams().getAddressBean().getAreaName()))
                            httpParams.setAreaName(getPassedParams().getAddressBean().getAreaName());
                        if (BaseTools.getInstance().isNotEmpty(getPassedParams().getAddressBean().getRoomAddress()))
                            httpParams.setRoomAddress(getPassedParams().getAddressBean().getRoomAddress());
                        if (BaseTools.getInstance().isNotEmpty(getPassedParams().getAddressBean().getCode()))
                            httpParams.setRoomCityId(getPassedParams().getAddressBean().getCode());
                    }

                    // ApiHouse is the response type. data() receives the parsed bean, and error()
                    // receives a message string that is shown as a toast.
                    Http.getInstance().post(this, "https://api.homestay.example/aiwo/ms-landlordWeb/room/createRoom",
                            httpParams, ApiHouse.class, new HttpAllListener<ApiHouse>() {
                                @Override
                                public void data(ApiHouse bean) {
                                    // The new house is stored through setParams() before
                                    // HouseInformationActivity starts, so that screen can read it.
                                    // The update call then sends the tag that update() above
                                    // answers by finishing this screen.
                                    setParams().setHouse(bean.getData());
                                    startActivityNoFinish(HouseInformationActivity.class);
                                    AppManager.getInstance().update(null, "address_compelet");
                                }

                                @Override
                                public void error(String msg) {
                                    BaseTools.getInstance().showToast(msg);
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 110 is handled, so a cancelled pick leaves the earlier
        // type untouched.
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                // The picked item arrives as a Serializable extra under the key "parames". Its
                // name is shown in the row and its id becomes tagHouseType.
                IndustryInfo info = (IndustryInfo) data.getSerializableExtra("parames");
                houseType = info.getName();
                tagHouseType = info.getId();
                tvBackTexttype.setText(houseType);
            }
        }
    }
}
