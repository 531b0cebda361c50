/*
 * Lets the user change a room's house type and rental mode and saves the choice to the server.
 * initEvent shows the current names from the passed parameters. The house type comes back from
 * SelectHouseStyleActivity through onActivityResult, and the rental mode comes from a
 * RentStyleDialog; each choice sets both a display name and an id tag. The next button then sends
 * only the ids chosen on this page and closes it on success.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Activity;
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
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * 配置房间属性
 */
public class ConfigHouseTypeActivity extends BaseManagerActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_hous_type)
    RelativeLayout rlHousType;
    @BindView(R.id.ral_rental_mode)
    RelativeLayout ralRentalMode;
    @BindView(R.id.tv_button_next)
    TextView tvButtonNext;
    @BindView(R.id.tv_back_texttype)
    TextView tvBackTexttype;
    @BindView(R.id.tv_back_textmode)
    TextView tvBackTextmode;

    private String roomId;//房间id
    /**
     * Set only by a choice made on this page, never from the passed names; if both this and
     * rentStyle stay empty, nothing has changed.
     */
    private String houseType;//房源类型
    private String rentStyle;//出租方式
    /**
     * Ids sent to the server; each stays null until its choice is made, so an unchanged field is
     * left out of the request.
     */
    private String tagHouseType = null;
    private String tagRentStyle = null;

    private RentStyleDialog mDialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_config_housing_type;
    }

    @Override
    protected void initEvent() {
        roomId = getPassedParams().getRoomId();
        //初始化名称
        tvBackTexttype.setText(getPassedParams().getRoomTypeName());
        tvBackTextmode.setText(getPassedParams().getRentalName());
    }

    @Override
    public void update(Object observable, String tag) {

    }

    @OnClick({R.id.tv_back, R.id.tv_button_next, R.id.rl_hous_type, R.id.ral_rental_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_button_next://下一步
                // If neither value was picked there is nothing to save, so the page just closes
                // without a request.
                if (BaseTools.getInstance().isEmpty(houseType) && BaseTools.getInstance().isEmpty(rentStyle)) {
                    finish();
                    return;
                }
                // Without a room id no request is made and the page stays open.
                if (!BaseTools.getInstance().isEmpty(roomId)) {
                    //请求网络
                    MyHttpParams httpParams = getHttpParams();
                    httpParams.setRoomId(roomId);
                    // If only the rental mode was chosen, for example option 2, the request
                    // carries the room id and rental id "2" but no room type id.
                    if (BaseTools.getInstance().isNotEmpty(tagRentStyle)) {
                        httpParams.setRentalId(tagRentStyle);
                    }
                    if (BaseTools.getInstance().isNotEmpty(tagHouseType)) {
                        httpParams.setRoomTypeId(tagHouseType);
                    }
                    Http.getInstance().getData(this, "https://api.landlord.example/aiwo/ms-landlordWeb/room/updateRoomTypeRental", httpParams, ApiHouse.class, new HttpAllListener<ApiHouse>() {
                        @Override
                        public void data(ApiHouse data) {
                            finish();
                        }

                        @Override
                        public void error(String error) {
                            BaseTools.getInstance().showToast(error);
                        }
                    });
                }
                break;
            case R.id.rl_hous_type://房源属性
                startActivityForMyResult(SelectHouseStyleActivity.class, 110);
                break;
            case R.id.ral_rental_mode://出租方式
                // The dialog and its listener are built on the first tap and reused afterwards;
                // the listener dismisses that same instance after any choice or cancel.
                if (mDialog == null) {
                    mDialog = new RentStyleDialog();
                    mDialog.setListener(new RentStyleDialog.RentStyleChoiceListener() {
                        @Override
                        public void choiceRent1() {
                            // The dialog's three choices map to the rental ids "1", "2" and "3" in
                            // order, each paired with its string resource for display.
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
                            mDialog.dismiss();
                        }
                    });
                }
                mDialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 110 matches the house type screen started above; a result without RESULT_OK, such
        // as going back, keeps the earlier choice.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            // The chosen type arrives as a serialized IndustryInfo under the extra key "parames";
            // its name is shown and its id is later sent as the room type id.
            IndustryInfo bean = (IndustryInfo) data.getSerializableExtra("parames");
            //获取房源类型
            houseType = bean.getName();
            tagHouseType = bean.getId();
            //更新TextView显示
            tvBackTexttype.setText(houseType);
        }
    }
}
