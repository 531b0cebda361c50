/*
 * Shows a room's basic info and edits each item: area, bed count, layout, guest counts, number of
 * similar rooms and whether a structure image is set. init fetches the room from the getRoom
 * endpoint into mData, and setData fills the labels from it. mData is the shared state that every
 * edit reads its room and room-info ids from. Layout and count items open picker screens for a
 * result, and the area item opens an inline dialog. Each edit posts one field to the
 * updateRoomInfo endpoint and changes only the matching label on success. init runs from initEvent
 * and again from onResume, so the screen fetches again each time it resumes.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHouseDetail;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.HouseDetailBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.Params;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.StringUtil;

import java.util.List;

public class HouseInfoActivity extends BaseManagerActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_chuangxing)
    RelativeLayout rlChuangxing;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.area)
    RelativeLayout mArea;
    @BindView(R.id.iv_fangyuan)
    ImageView mIvFangyuan;
    @BindView(R.id.tv_house_style)
    TextView mTvHouseStyle;
    @BindView(R.id.house_style)
    RelativeLayout mHouseStyle;
    @BindView(R.id.tv_people_count)
    TextView mTvPeopleCount;
    @BindView(R.id.iv_peitiao)
    ImageView mIvPeitiao;
    @BindView(R.id.people_count)
    RelativeLayout mPeopleCount;
    @BindView(R.id.tv_max_count)
    TextView mTvMaxCount;
    @BindView(R.id.iv_jiage)
    ImageView mIvJiage;
    @BindView(R.id.max_count)
    RelativeLayout mMaxCount;
    @BindView(R.id.tv_chuangxing)
    TextView mTvChuangxing;
    @BindView(R.id.iv_leixing)
    ImageView mIvLeixing;
    @BindView(R.id.tv_house_same_count)
    TextView mTvHouseSameCount;
    @BindView(R.id.iv_dizhi)
    ImageView mIvDizhi;
    @BindView(R.id.tv_jiegoutu)
    TextView mTVjiegoutu;
    @BindView(R.id.house_same_count)
    RelativeLayout mHouseSameCount;


    /**
     * Latest room detail, taken from the passed params on the first init and then replaced by each
     * getRoom reply; all update requests take their ids from it.
     */
    private HouseDetailBean mData;
    /**
     * Five layout strings from the style picker, in the order chamber, hall, bathroom, kitchen,
     * balcony; kept in a field so the success callback can show them.
     */
    private List<String> housingSyle;
    /**
     * Created once and reused each time the area dialog opens.
     */
    private Dialog settingDialog;
    /**
     * Area text from the last confirmed dialog, read by the request callback to show it with the ㎡
     * suffix.
     */
    private String area;

    @Override
    protected int getContentResId() {
        return R.layout.activity_house_info;
    }

    @Override
    protected void initEvent() {
        init();
    }


    /**
     * The three count items share request code 223 and open the same picker. intType 1, 2 or 3
     * marks which count is edited, and onActivityResult reads it back from the result. Layout uses
     * code 222 and passes mData. The bed and structure screens open without a result; their
     * changes show up when onResume fetches again.
     */
    @OnClick({R.id.tv_back, R.id.rl_chuangxing, R.id.area, R.id.house_style, R.id.people_count, R.id.max_count,
            R.id.rl_jiegoutu, R.id.house_same_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.area:
                showSettingDialog();
                break;
            case R.id.house_style:
                setParams().setHouseDetail(mData);
                startActivityForMyResult(SelectHousingStyleActivity.class, 222);
                break;
            case R.id.people_count:
                setParams().setIntType(1);
                startActivityForMyResult(SelectHousePeopleActivity.class, 223);
                break;
            case R.id.max_count:
                setParams().setIntType(2);
                startActivityForMyResult(SelectHousePeopleActivity.class, 223);
                break;
            case R.id.rl_chuangxing:
                startActivityNoFinish(BedInfoActivity.class);
                break;
            case R.id.rl_jiegoutu:
                setParams().setHouseDetail(mData);
                startActivityNoFinish(JeiGouUploadActivity.class);
                break;
            case R.id.house_same_count:
                setParams().setIntType(3);
                startActivityForMyResult(SelectHousePeopleActivity.class, 223);
                break;
            default:
        }
    }

    @Override
    public void update(Object obj, String tag) {

    }

    private void init() {
        // Only the first call takes the passed detail; later calls use the room id of the last
        // fetched mData.
        if (mData == null) {
            mData = getPassedParams().getHouseDetail();
        }
        MyHttpParams params = getHttpParams();
        params.setRoomId(mData.getRoomId());
        // On success the reply replaces mData entirely before the labels are refilled; on error
        // only a toast shows and the current labels stay.
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/room/getRoom", params, ApiHouseDetail.class, new HttpAllListener<ApiHouseDetail>() {
            @Override
            public void data(ApiHouseDetail data) {
                mData = data.getData();
                setData();
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    private void setData() {
        // Puts the passed room id into the setParams object, which the click handler also fills
        // before launching child screens.
        setParams().setRoomId(getPassedParams().getRoomId());
        // An area of 0 leaves the area label unchanged.
        if (mData.getArea() != 0) {
            BaseTools.getInstance().setText(mData.getArea() + "㎡", mTvArea);
        }
        // A non-empty bed list shows its size between two string resources; for example, 3 beds
        // gives string_has_add, then 3, then string_xiang. A null or empty list shows the
        // not-complete text.
        if (mData.getRoomBed() != null && mData.getRoomBed().size() > 0) {
            mTvChuangxing.setText(getString(R.string.string_has_add) + mData.getRoomBed().size() + getString(R.string.string_xiang));
        } else {
            mTvChuangxing.setText(getString(R.string.perfect_not_complete));
        }
        if (!TextUtils.isEmpty(mData.getRoomInfo().getRoomStructureImg())) {
            mTVjiegoutu.setText(getString(R.string.perfect_complete));
        } else {
            mTVjiegoutu.setText(getString(R.string.perfect_not_complete));
        }
        // Joins the five room-info counts, each followed by its unit string, in the same chamber,
        // hall, bathroom, kitchen, balcony order the style picker returns.
        BaseTools.getInstance().setText(mData.getRoomInfo().getChamberNumber() + getString(R.string.string_shi) + mData.getRoomInfo().getHallNumber() + getString(R.string.string_ting) + mData.getRoomInfo().getBathroomNumber() + getString(R.string.string_wei) + mData.getRoomInfo().getKitchenNumber() + getString(R.string.string_chu) + mData.getRoomInfo().getBalconyNumber() + getString(R.string.string_yangtai), mTvHouseStyle);
        BaseTools.getInstance().setText(mData.getRoomInfo().getEligiblePopulation() + getString(R.string.string_ren), mTvPeopleCount);
        BaseTools.getInstance().setText(mData.getRoomInfo().getMaxPopulation() + getString(R.string.string_ren), mTvMaxCount);
        BaseTools.getInstance().setText(mData.getRoomInfo().getSimilarRoomNumber() + getString(R.string.string_tao), mTvHouseSameCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The style picker returns five strings, and each is cut before its unit string to get the
        // bare count. For example, an entry of 2 followed by the string_shi text gives 2. The
        // label changes only after the update request succeeds.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            Params params = (Params) getMyResult(data);
            housingSyle = params.getHousingStyles();
            MyHttpParams myHttpParams = getHttpParams();
            myHttpParams.setRoomId(mData.getRoomId());
            myHttpParams.setRoomInfoId(mData.getRoomInfoId());
            myHttpParams.setChamberNumber(StringUtil.substringBefore(housingSyle.get(0), getString(R.string.string_shi)));
            myHttpParams.setHallNumber(StringUtil.substringBefore(housingSyle.get(1), getString(R.string.string_ting)));
            myHttpParams.setBathroomNumber(StringUtil.substringBefore(housingSyle.get(2), getString(R.string.string_wei)));
            myHttpParams.setKitchenNumber(StringUtil.substringBefore(housingSyle.get(3), getString(R.string.string_chu)));
            myHttpParams.setBalconyNumber(StringUtil.substringBefore(housingSyle.get(4), getString(R.string.string_yangtai)));
            httpObject("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomInfo", myHttpParams, new HttpObjectListener() {
                @Override
                public void data() {
                    mTvHouseStyle.setText(housingSyle.get(0) + housingSyle.get(1) + housingSyle.get(2) + housingSyle.get(3) + housingSyle.get(4));

                }
            });
        } else if (requestCode == 223 && resultCode == Activity.RESULT_OK) {
            Params params = (Params) getMyResult(data);
            // The picker's result string is a count followed by string_ren, or by string_tao for
            // similar rooms. The part before that unit is sent, and the full string becomes the
            // label on success. An intType other than 1, 2 or 3 does nothing.
            if (params.getIntType() == 1) {
                MyHttpParams myHttpParams = getHttpParams();
                myHttpParams.setRoomId(mData.getRoomId());
                myHttpParams.setRoomInfoId(mData.getRoomInfoId());
                myHttpParams.setEligiblePopulation(StringUtil.substringBefore(params.getParamsData(), getString(R.string.string_ren)));
                httpObject("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomInfo", myHttpParams, new HttpObjectListener() {
                    @Override
                    public void data() {
                        mTvPeopleCount.setText(params.getParamsData());
                    }
                });
            } else if (params.getIntType() == 2) {
                MyHttpParams myHttpParams = getHttpParams();
                myHttpParams.setRoomId(mData.getRoomId());
                myHttpParams.setRoomInfoId(mData.getRoomInfoId());
                myHttpParams.setMaxPopulation(StringUtil.substringBefore(params.getParamsData(), getString(R.string.string_ren)));
                httpObject("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomInfo", myHttpParams, new HttpObjectListener() {
                    @Override
                    public void data() {
                        mTvMaxCount.setText(params.getParamsData());
                    }
                });
            } else if (params.getIntType() == 3) {
                MyHttpParams myHttpParams = getHttpParams();
                myHttpParams.setRoomId(mData.getRoomId());
                myHttpParams.setRoomInfoId(mData.getRoomInfoId());
                myHttpParams.setSimilarRoomNumber(StringUtil.substringBefore(params.getParamsData(), getString(R.string.string_tao)));
                httpObject("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomInfo", myHttpParams, new HttpObjectListener() {
                    @Override
                    public void data() {
                        mTvHouseSameCount.setText(params.getParamsData());
                    }
                });
            }
        }
    }

    /**
     * The dialog object is reused, but a view is fetched and set as its content on each call, so
     * the listeners below are bound to this call's buttons and field.
     */
    public void showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = new Dialog(this, R.style.loading_dialog);
        }
        settingDialog.setCancelable(true);
        View view = BaseTools.getInstance().getView(this, R.layout.dialog_house_setting);
        Button cancel = (Button) view.findViewById(R.id.bt_cancel);
        Button confirm = (Button) view.findViewById(R.id.bt_confirm);
        EditText et_area = (EditText) view.findViewById(R.id.et_area);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingDialog != null) {
                    settingDialog.dismiss();
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String areaText = et_area.getText().toString().trim();
                // Empty input keeps the dialog open and asks for an area. Non-empty input closes
                // the dialog before the value is checked, so a zero or negative area shows its
                // toast after the dialog is gone.
                if (BaseTools.getInstance().isNotEmpty(areaText)) {
                    settingDialog.dismiss();
                    int areaValue = Integer.parseInt(areaText);
                    if (areaValue <= 0) {
                        BaseTools.getInstance().showToast(getString(R.string.string_house_area_min));
                    } else {
                        MyHttpParams myHttpParams = getHttpParams();
                        myHttpParams.setRoomId(mData.getRoomId());
                        myHttpParams.setRoomInfoId(mData.getRoomInfoId());
                        myHttpParams.setArea(areaText);
                        // Stored in the field so the callback shows exactly the text that was
                        // sent.
                        area = areaText;
                        httpObject("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomInfo", myHttpParams, new HttpObjectListener() {
                            @Override
                            public void data() {
                                mTvArea.setText(area + "㎡");
                            }
                        });
                    }
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.string_edit_house_area));
                }
            }
        });
        settingDialog.setContentView(view);
        settingDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the room again whenever the activity resumes, for example after a child screen
        // closes.
        init();
    }
}
