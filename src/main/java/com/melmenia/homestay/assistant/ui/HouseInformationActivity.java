/*
 * Shows one house's setup progress to its landlord and opens the screens that edit each part,
 * delete the house, or move it between listing states. initData fetches the house detail by the
 * passed room id. init then fetches the live pictures and records in hasCurrentPicture whether any
 * exist, and only after that calls setData, which marks each row completed or not and labels the
 * submit button from the room status. onResume repeats this chain, and onViewClicked ignores every
 * view except back and the rules agreement until mData has been set. The switch sends the
 * isLimemory flag to the server and flips itself back if that request fails.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHouseDetail;
import com.melmenia.homestay.assistant.api.ApiHousePicture;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.HouseBean;
import com.melmenia.homestay.lykj_library.bean.HouseDetailBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.common.BaseConstancts;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.LogUtil;
import com.melmenia.homestay.lykj_library.widget.banner.Banner;
import com.melmenia.homestay.lykj_library.widget.banner.BannerUtils;
import com.melmenia.homestay.lykj_library.widget.banner.internal.BaseBannerAdapter;

import java.util.ArrayList;

import view.SwitchButton;

public class HouseInformationActivity extends BaseManagerActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_lime_pic)
    ImageView mIvLimePic;
    @BindView(R.id.tv_lock)
    TextView mTvLock;
    @BindView(R.id.tv_xinxi)
    TextView tvXinxi;
    @BindView(R.id.tv_sheshi)
    TextView tvSheshi;
    @BindView(R.id.tv_fangdongguize)
    TextView tvFangdongguize;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_chanquan)
    TextView tvChanquan;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;
    @BindView(R.id.iv_fangyuan)
    ImageView mIvFangyuan;
    @BindView(R.id.tv_tag_is)
    TextView tvTagIs;
    @BindView(R.id.updoald_photo)
    TextView updoaldPhoto;
    @BindView(R.id.iv_information)
    Banner mIvInformation;

    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;

    @BindView(R.id.rl_information)
    RelativeLayout rlInformation;
    @BindView(R.id.rl_miaoshu)
    RelativeLayout rlMiaoshu;
    @BindView(R.id.rl_sheshi)
    RelativeLayout rlSheshi;
    @BindView(R.id.rl_lock)
    RelativeLayout mRlLock;
    @BindView(R.id.rl_guize)
    RelativeLayout rlGuize;


    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.bt_tijiao)
    Button btTijiao;
    @BindView(R.id.rl_leixing)
    RelativeLayout rlLeixing;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R.id.current_pic)
    TextView mCurrentPic;
    @BindView(R.id.rl_current_pic)
    RelativeLayout mRlCurrentPic;
    @BindView(R.id.cb_checkbox)
    CheckBox cbCheckbox;

    /**
     * House handed in by the launching screen; it is read once from getPassedParams(), and only
     * its room id is used, to request the full detail.
     */
    private HouseBean intentData;

    /**
     * Latest detail from the server; null until the first load succeeds, replaced by each later
     * reload, and read by every row check and click action.
     */
    private HouseDetailBean mData;
    private Dialog mLoadingDialog;
    /**
     * Set by init from the live-picture list before setData runs, because both the status-4 button
     * label in setData and the status-4 submit check in onViewClicked depend on it.
     */
    private boolean hasCurrentPicture;

    @Override
    protected int getContentResId() {
        return R.layout.activity_house_information;
    }

    /**
     * Starts the first load and wires the switch so each change is sent to the server through
     * setLimeTag.
     */
    @Override
    protected void initEvent() {
        initData();
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setLimeTag(isChecked);
            }
        });
    }

    /**
     * Because of the null check, intentData is taken from the passed params only on the first
     * call; reloads from onResume reuse the same room id.
     */
    private void initData() {
        if (intentData == null) {
            intentData = getPassedParams().getHouse();
        }
        MyHttpParams httpParams = getHttpParams();
        httpParams.setRoomId(intentData.getRoomId());
        // On success the detail is stored and the chain continues into init; on failure the server
        // message is toasted, and mData and the rows keep whatever they showed before.
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/room/getRoom", httpParams, ApiHouseDetail.class, new HttpAllListener<ApiHouseDetail>() {
            @Override
            public void data(ApiHouseDetail data) {
                mData = data.getData();
                init();
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    /**
     * Second request, keyed by the room id of the loaded detail, so it must run after mData is
     * set; setData is reached only through this callback.
     */
    private void init() {
        MyHttpParams params = getHttpParams();
        params.setRoomId(mData.getRoomId());
        http("https://api.homestay.example/aiwo/ms-landlordWeb/room/getRoomPSList", params, ApiHousePicture.class, new HttpListener<ApiHousePicture>() {
            @Override
            public void data(ApiHousePicture data) {
                // A non-empty list marks the live-picture row completed in green; a null or empty
                // list marks it not completed in the hint colour and clears hasCurrentPicture.
                if (data.getData() != null && data.getData().size() > 0) {
                    mCurrentPic.setTextColor(BaseConstancts.COLOR_GREEN);
                    mCurrentPic.setText(getString(R.string.completed));
                    hasCurrentPicture = true;
                } else {
                    mCurrentPic.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
                    mCurrentPic.setText(getString(R.string.no_completed));
                    hasCurrentPicture = false;
                }

                // setData is wrapped so that an exception in its unguarded status section is only
                // logged, and the picture list below is still published.
                try {
                    setData();
                } catch (Exception e) {
                    LogUtil.getInstance().printErrorMessage(e);
                }
                try {
                    // Publishes the live-picture list through setParams(); a separate try keeps a
                    // failure here from undoing the row updates above.
                    setParams().setHouseCurrentPicture((ArrayList) data.getData());
                } catch (Exception e) {
                    LogUtil.getInstance().printErrorMessage(e);
                }

            }
        });

    }


    /**
     * Each row check sits in its own try, so a null sub-object such as a missing room info throws,
     * is logged, and skips only that row while later rows still update.
     */
    private void setData() {
        // Stores the detail and room id through setParams() before any row click. Most row
        // handlers in onViewClicked start their screen without setting anything further.
        setParams().setHouseDetail(mData);
        setParams().setRoomId(mData.getRoomId());
        // The checkbox is forced on at every load, whatever its state was before.
        cbCheckbox.setChecked(true);
        mSwitchButton.setChecked(mData.getIsLimemory() == 1);
        try {
            // The banner is filled only when the image URL list is non-empty; tapping it passes
            // getImgList through setParams() and opens UploadPictureActivity with request code
            // 111.
            if (BaseTools.getInstance().isNotEmpty(mData.getRoomImgUrl())) {
                tvTagIs.setText(getString(R.string.completed));
                BannerUtils.getInstance().setNormalBanner(mIvInformation, mData.getRoomImgUrl());
                mIvInformation.setOnClickListener(new BaseBannerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(PagerAdapter parent, View view, int position, int realPosition) {
                        setParams().setHousePictures((ArrayList) mData.getImgList());
                        startActivityForMyResult(UploadPictureActivity.class, 111);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }

        try {
            // Joins type and rental names with a slash, so type "A" and rental "B" show as "A/B";
            // a null name is concatenated as the text "null".
            tvLeixing.setText(mData.getRoomTypeName() + "/" + mData.getRentalName());
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }

        try {
            // The info row is completed only when all eight conditions hold. For example, area 30
            // with two chambers and a structure image but an empty bed list shows not completed. A
            // null getRoomInfo throws here and leaves the row unchanged.
            if (mData.getArea() > 0 &&
                    mData.getRoomInfo().getChamberNumber() > 0 &&
                    mData.getRoomInfo().getEligiblePopulation() > 0 &&
                    mData.getRoomInfo().getMaxPopulation() > 0 &&
                    mData.getRoomBed() != null &&
                    mData.getRoomBed().size() > 0 &&
                    mData.getRoomInfo().getSimilarRoomNumber() > 0 &&
                    !TextUtils.isEmpty(mData.getRoomInfo().getRoomStructureImg())) {
                tvXinxi.setText(getString(R.string.completed));
                tvXinxi.setTextColor(BaseConstancts.COLOR_GREEN);
            } else {
                tvXinxi.setText(getString(R.string.no_completed));
                tvXinxi.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
            }
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }

        try {
            // The description row needs a describe object with all four texts non-empty:
            // introduction, periphery, title and traffic.
            if (mData.getRoomDescribe() != null &&
                    BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeIntroduce()) &&
                    BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribePeriphery()) &&
                    BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeTitle()) &&
                    BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeTraffic())) {
                tvMiaoshu.setText(getString(R.string.completed));
                tvMiaoshu.setTextColor(BaseConstancts.COLOR_GREEN);
            } else {
                tvMiaoshu.setText(getString(R.string.no_completed));
                tvMiaoshu.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
            }
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }

        try {
            // The property row is completed only when both the ownership number and the ownership
            // image are present.
            if (mData != null &&
                    BaseTools.getInstance().isNotEmpty(mData.getRoomOwnNo()) &&
                    BaseTools.getInstance().isNotEmpty(mData.getRoomOwnImg())) {
                tvChanquan.setText(getString(R.string.completed));
                tvChanquan.setTextColor(BaseConstancts.COLOR_GREEN);
            } else {
                tvChanquan.setText(getString(R.string.no_completed));
                tvChanquan.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
            }
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }

        try {
            // The address text goes through BaseTools.setText rather than TextView.setText
            // directly.
            BaseTools.getInstance().setText(mData.getRoomAddress(), tvDizhi);
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }

        try {
            // Any facility in the list marks the row completed; a null or empty list does not.
            if (mData.getRoomFacilities() != null && mData.getRoomFacilities().size() > 0) {
                BaseTools.getInstance().setText(getString(R.string.completed), tvSheshi);
                tvSheshi.setTextColor(BaseConstancts.COLOR_GREEN);
            } else {
                BaseTools.getInstance().setText(getString(R.string.no_completed), tvSheshi);
                tvSheshi.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
            }
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }

        try {
            // Pricing is completed when the normal price is above zero. A null price rule throws,
            // is logged, and leaves the row as it was.
            if (mData.getRoomPriceRule().getNormalPrice() > 0) {
                BaseTools.getInstance().setText(getString(R.string.completed), tvGuize);
                tvGuize.setTextColor(BaseConstancts.COLOR_GREEN);
            } else {
                BaseTools.getInstance().setText(getString(R.string.no_completed), tvGuize);
                tvGuize.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
            }
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }

        try {
            // Any smart key entry shows string_set_yes in green; none shows string_set_no in the
            // hint colour.
            if (mData.getSmartKeyInfoList() != null && mData.getSmartKeyInfoList().size() > 0) {
                BaseTools.getInstance().setText(getString(R.string.string_set_yes), mTvLock);
                mTvLock.setTextColor(BaseConstancts.COLOR_GREEN);
            } else {
                BaseTools.getInstance().setText(getString(R.string.string_set_no), mTvLock);
                mTvLock.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
            }
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }


        // The same status numbers select the action in the bt_tijiao case of onViewClicked: 1
        // calls down, 2 and 5 call commit, 3 does nothing, 4 validates before commit, and 6 or 7
        // call up. A status outside 1–7 leaves the button's label and colour unchanged.
        if (mData.getRoomStatus() == 1) {
            btTijiao.setText(getString(R.string.string_sold_out));
            btTijiao.setBackgroundColor(BaseConstancts.COLOR_GREEN);
        } else if (mData.getRoomStatus() == 2) {
            btTijiao.setText(getString(R.string.string_check_failed));
            btTijiao.setBackgroundColor(BaseConstancts.COLOR_GREEN);
        } else if (mData.getRoomStatus() == 3) {
            btTijiao.setText(getString(R.string.string_checking));
            btTijiao.setBackgroundColor(BaseConstancts.COLOR_GRAY);
        } else if (mData.getRoomStatus() == 4) {
            // This readiness check has to agree with the checks in onViewClicked for status 4.
            // Otherwise the button can turn green while a click still stops on a missing field, or
            // the reverse.
            if (BaseTools.getInstance().isNotEmpty(mData.getRoomName()) &&
                    mData.getRoomDescribe() != null && BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeIntroduce()) &&
                    mData.getRoomDescribe() != null && BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeTraffic()) &&
                    mData.getRoomDescribe() != null && BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribePeriphery()) &&
                    BaseTools.getInstance().isNotEmpty(mData.getRoomFacilitiesIds()) &&
                    hasCurrentPicture &&
                    mData.getRoomPriceRule() != null && mData.getRoomPriceRule().getNormalPrice() > 0 &&
                    mData.getRoomImgUrl() != null && mData.getRoomImgUrl().size() > 0 &&
                    mData.getRoomInfo() != null && mData.getRoomInfo().getArea() > 0 &&
                    mData.getRoomBed() != null && mData.getRoomBed().size() > 0) {
                btTijiao.setText(getString(R.string.string_check_commit));
                btTijiao.setBackgroundColor(BaseConstancts.COLOR_GREEN);
            } else {
                btTijiao.setText(getString(R.string.string_house_need_edit));
                btTijiao.setBackgroundColor(BaseConstancts.COLOR_GRAY);
            }
        } else if (mData.getRoomStatus() == 5) {
            btTijiao.setText(getString(R.string.string_check_commit));
            btTijiao.setBackgroundColor(BaseConstancts.COLOR_GREEN);
        } else if (mData.getRoomStatus() == 6 || mData.getRoomStatus() == 7) {
            btTijiao.setText(getString(R.string.string_sold_up));
            btTijiao.setBackgroundColor(BaseConstancts.COLOR_GREEN);
        }


    }

    // 更新房屋的isLimemory标记，失败时还原开关状态
    private void setLimeTag(boolean isChecked) {
        // Sends "1" when the switch is turned on and "0" when it is turned off. The success
        // callback changes nothing because the switch already shows the new state.
        MyHttpParams httpParams = getHttpParams();
        httpParams.setRoomId(mData.getRoomId());
        httpParams.setIsLimemory(isChecked ? "1" : "0");
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomTypeRental", httpParams, ApiObject.class, new HttpAllListener<ApiObject>() {
            @Override
            public void data(ApiObject data) {

            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(getString(R.string.string_modification_failed));
                // Flips the switch back and keeps the picture in step with it. For example, a
                // failed attempt to turn the switch on returns it to off and hides mIvLimePic; a
                // failed attempt to turn it off returns it to on and shows the picture.
                mSwitchButton.setChecked(!isChecked);
                mIvLimePic.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Only the "add_lock_message" tag is acted on, by opening AddLockActivity without finishing
     * this screen; any other tag is ignored.
     */
    @Override
    public void update(Object obj, String tag) {
        if ("add_lock_message".equals(tag)) {
            startActivityNoFinish(AddLockActivity.class);
        }
    }

    @OnClick({R.id.tv_back, R.id.updoald_photo,
            R.id.rl_information, R.id.rl_miaoshu,
            R.id.rl_chanquan, R.id.rl_sheshi,
            R.id.rl_lock, R.id.rl_guize, R.id.bt_delete, R.id.bt_tijiao, R.id.rl_current_pic,
            R.id.iv_qr, R.id.rl_leixing, R.id.rl_address, R.id.tv_fangdongguize})
    public void onViewClicked(View view) {
        // Until the house has loaded (or when its load failed) only back and the rules agreement
        // act; everything else works on mData.
        if (mData == null && view.getId() != R.id.tv_back && view.getId() != R.id.tv_fangdongguize) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_qr: // 查看房屋二维码
                // A QR code is required before QRShareActivity opens; the room name is passed
                // along only when it is non-empty, and a missing code shows a toast instead.
                if (BaseTools.getInstance().isNotEmpty(mData.getRoomQRCode())) {
                    setParams().setRoomQRCode(mData.getRoomQRCode());
                    if (BaseTools.getInstance().isNotEmpty(mData.getRoomName())) {
                        setParams().setRoomName(mData.getRoomName());
                    }
                    startActivityNoFinish(QRShareActivity.class);
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.string_qr_code_no));
                }
                break;

            case R.id.updoald_photo: //修改图片
                // Passes the current image list through setParams() before UploadPictureActivity
                // starts.
                setParams().setHousePictures((ArrayList) mData.getImgList());
                startActivityNoFinish(UploadPictureActivity.class);
                break;
            case R.id.rl_information:  //房屋信息
                startActivityNoFinish(HouseInfoActivity.class);
                break;
            case R.id.rl_miaoshu:  //房屋描述
                startActivityNoFinish(HousDescribeActivity.class);
                break;
            case R.id.rl_chanquan:  //房屋产权
                startActivityNoFinish(PropertyRightActivity.class);
                break;
            case R.id.rl_sheshi:  //房屋配套
                startActivityNoFinish(HousfurnitureActivity.class);
                break;
            case R.id.rl_lock:  //房屋门锁
                startActivityNoFinish((AddLockActivity.class));
                break;
            case R.id.rl_guize:  //房屋定价
                startActivityNoFinish((ValueRuleActivity.class));
                break;
            case R.id.rl_current_pic:  //房屋实景图
                startActivityNoFinish(ConfigHousePictureActivity.class);
                break;
            case R.id.rl_leixing:   //配置房屋房间类型
                // Passes the current rental and type names through setParams() so the type screen
                // starts from the values shown in this row.
                setParams().setRentalName(mData.getRentalName());
                setParams().setRoomTypeName(mData.getRoomTypeName());
                startActivityNoFinish(ConfigHouseTypeActivity.class);
                break;
            case R.id.rl_address: //配置房屋地址
                startActivityNoFinish(UpdateAddressActivity.class);
                break;
            case R.id.tv_fangdongguize:  // 点击查看房屋规则协议
                startActivityNoFinish(UserProtocolActivity.class);
                break;
            case R.id.bt_delete:
                // Deletion needs the dialog's confirm. Success toasts and finishes this screen;
                // failure toasts the server message and stays. Cancel does nothing.
                BaseTools.getInstance().showTwoChoiceDialog(this, getString(R.string.delete_house), new DialogListener() {
                    @Override
                    public void confirm() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setRoomId(mData.getRoomId());
                        Http.getInstance().getData(HouseInformationActivity.this, "https://api.homestay.example/aiwo/ms-landlordWeb/room/deleteRoom", httpParams, ApiObject.class, new HttpAllListener<ApiObject>() {
                            @Override
                            public void data(ApiObject data) {
                                BaseTools.getInstance().showToast(getString(R.string.string_house_has_delete));
                                finish();
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.bt_tijiao:
                // Each status branch routes through a confirm dialog in down, commit or up, except
                // status 3, which ignores the click, and status 4, which first checks every
                // required field.
                if (mData.getRoomStatus() == 1) {
                    down();
                } else if (mData.getRoomStatus() == 2) {
                    commit();
                } else if (mData.getRoomStatus() == 3) {
                    // 审核中，不做处理
                } else if (mData.getRoomStatus() == 4) {  //在编辑中
                    // Checks run in a fixed order and stop at the first failure with one toast.
                    // For example, a house with pictures, area and beds but no title reports only
                    // the missing title, even if the price is also unset.
                    if (mData.getRoomImgUrl() == null || mData.getRoomImgUrl().size() <= 0) {
                        BaseTools.getInstance().showToast(getString(R.string.string_not_set_house_pic));
                        return;
                    }
                    if (mData.getRoomInfo() == null || mData.getRoomInfo().getArea() <= 0) {
                        BaseTools.getInstance().showToast(getString(R.string.string_not_set_house_area));
                        return;
                    }
                    if (mData.getRoomBed() == null || mData.getRoomBed().size() <= 0) {
                        BaseTools.getInstance().showToast(getString(R.string.string_not_set_house_bed));
                        return;
                    }
                    if (BaseTools.getInstance().isEmpty(mData.getRoomName())) {
                        BaseTools.getInstance().showToast(getString(R.string.string_not_set_house_title));
                        return;
                    }
                    if (mData.getRoomDescribe() == null || BaseTools.getInstance().isEmpty(mData.getRoomDescribe().getRoomDescribeIntroduce())) {
                        BaseTools.getInstance().showToast(getString(R.string.string_not_set_house_introduction));
                        return;
                    }
                    if (mData.getRoomDescribe() == null || BaseTools.getInstance().isEmpty(mData.getRoomDescribe().getRoomDescribeTraffic())) {
                        BaseTools.getInstance().showToast(getString(R.string.string_not_set_house_trans));
                        return;
                    }
                    if (mData.getRoomDescribe() == null || BaseTools.getInstance().isEmpty(mData.getRoomDescribe().getRoomDescribePeriphery())) {
                        BaseTools.getInstance().showToast(getString(R.string.string_not_set_house_other));
                        return;
                    }
                    if (BaseTools.getInstance().isEmpty(mData.getRoomFacilitiesIds())) {
                        BaseTools.getInstance().showToast(getString(R.string.string_not_set_house_config));
                        return;
                    }
                    if (mData.getRoomPriceRule() == null || mData.getRoomPriceRule().getNormalPrice() <= 0) {
                        BaseTools.getInstance().showToast(getString(R.string.string_not_set_house_price));
                        return;
                    }
                    // hasCurrentPicture comes from the latest init run, so pictures added in
                    // another screen count only after onResume has reloaded them.
                    if (!hasCurrentPicture) {
                        BaseTools.getInstance().showToast(getString(R.string.string_not_set_house_now));
                        return;
                    }
                    commit();
                } else if (mData.getRoomStatus() == 5) {
                    commit();
                } else if (mData.getRoomStatus() == 6 || mData.getRoomStatus() == 7) {
                    up();
                }


                break;
        }
    }

    /**
     * Shared by statuses 2, 4 and 5. The review request is sent through httpObjectAndFinish only
     * when the user confirms; cancel leaves everything unchanged.
     */
    private void commit() {
        BaseTools.getInstance().showTwoChoiceDialog(this, getString(R.string.string_check_commit_confirm), new DialogListener() {
            @Override
            public void confirm() {
                MyHttpParams params = getHttpParams();
                params.setRoomId(mData.getRoomId());
                httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/submitExamineRoom", params);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Used for statuses 6 and 7. After confirmation it sends the shelve request for the current
     * room through httpObjectAndFinish.
     */
    private void up() {
        BaseTools.getInstance().showTwoChoiceDialog(this, getString(R.string.string_house_up_confirm),
                new DialogListener() {
                    @Override
                    public void confirm() {
                        MyHttpParams params = getHttpParams();
                        params.setRoomId(mData.getRoomId());
                        httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/shelvesRoom", params);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Used for status 1. After confirmation it sends the off-shelf request for the current room
     * through httpObjectAndFinish.
     */
    private void down() {
        BaseTools.getInstance().showTwoChoiceDialog(this, getString(R.string.string_house_out_confirm),
                new DialogListener() {
                    @Override
                    public void confirm() {
                        MyHttpParams params = getHttpParams();
                        params.setRoomId(mData.getRoomId());
                        httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/offShelfRoom", params);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Reloads on every resume, so the row states reflect edits made while a child screen was open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
