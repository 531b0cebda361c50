/*
 * Shows whether each of four parts of a room's description has been filled in: title,
 * introduction, transport and surroundings. Tapping a row opens the matching editor. init fetches
 * the room by the passed room id and stores it in mData. setData then hands it to setParams() and
 * marks each row with a yes or no text and color. The fetch runs in initEvent and again on every
 * onResume, so coming back from an editor reloads the marks.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHouseDetail;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.HouseDetailBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.common.BaseConstancts;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.LogUtil;

/**
 * 房源描述界面
 */
public class HousDescribeActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_biaoti)
    TextView mTvBiaoti;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_jiaotong)
    TextView tvJiaotong;
    @BindView(R.id.tv_zhoubian)
    TextView tvZhoubian;
    /**
     * Holds the room from the last successful getRoom response; onViewClicked reads each row's
     * current text from it.
     */
    private HouseDetailBean mData;

    @Override
    protected int getContentResId() {
        return R.layout.activity_housdescribe;
    }

    @Override
    protected void initEvent() {
        init();
    }

    /**
     * 获取接口数据
     */
    private void init() {
        MyHttpParams httpParams = getHttpParams();
        httpParams.setRoomId(getPassedParams().getRoomId());
        // HttpAllListener sends a failure to error, which only shows a toast, so mData keeps its
        // previous value.
        Http.getInstance().getData(HousDescribeActivity.this, "https://api.landlord.example/aiwo/ms-landlordWeb/room/getRoom", httpParams, ApiHouseDetail.class, new HttpAllListener<ApiHouseDetail>() {
            @Override
            public void data(ApiHouseDetail data) {
                // mData is replaced on each load; the rows ignore taps until the first response.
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
        // The loaded house is passed on through setParams() for screens started from here.
        setParams().setHouseDetail(mData);
        // When the room has no description object, the four rows keep whatever marks they showed
        // before.
        if (mData.getRoomDescribe() != null) {
            // Each row is checked in its own try, so an exception from one getter is logged and
            // the remaining rows are still marked.
            try {
                if (BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeTitle())) {
                    // A non-empty value marks the row as edited in green; an empty one shows the
                    // not-edited text in the hint color.
                    mTvBiaoti.setText(getString(R.string.string_edit_yes));
                    mTvBiaoti.setTextColor(BaseConstancts.COLOR_GREEN);
                } else {
                    mTvBiaoti.setText(getString(R.string.string_edit_no));
                    mTvBiaoti.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
                }
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
            try {
                if (BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeIntroduce())) {
                    tvJianjie.setText(getString(R.string.string_edit_yes));
                    tvJianjie.setTextColor(BaseConstancts.COLOR_GREEN);
                } else {
                    tvJianjie.setText(getString(R.string.string_edit_no));
                    tvJianjie.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
                }
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
            try {
                if (BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeTraffic())) {
                    tvJiaotong.setText(getString(R.string.string_edit_yes));
                    tvJiaotong.setTextColor(BaseConstancts.COLOR_GREEN);
                } else {
                    tvJiaotong.setText(getString(R.string.string_edit_no));
                    tvJiaotong.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
                }
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
            try {
                if (BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribePeriphery())) {
                    tvZhoubian.setText(getString(R.string.string_edit_yes));
                    tvZhoubian.setTextColor(BaseConstancts.COLOR_GREEN);
                } else {
                    tvZhoubian.setText(getString(R.string.string_edit_no));
                    tvZhoubian.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
                }
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.rl_biaoti, R.id.rl_jianjie, R.id.rl_jiaotong, R.id.rl_zhoubian})
    public void onViewClicked(View view) {
        // Until the house has loaded (or when its load failed) there is nothing to edit.
        if (mData == null && view.getId() != R.id.tv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_biaoti:
                // A missing or empty value is passed as null, so the editor does not receive text
                // left by an earlier row in the same params holder.
                if(mData.getRoomDescribe()!=null&&BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeTitle())){
                    setParams().setParamsData(mData.getRoomDescribe().getRoomDescribeTitle());
                }else{
                    setParams().setParamsData(null);
                }
                // When the user returns here, onResume calls init, so the marks reflect what the
                // editor saved.
                startActivityNoFinish(HouseTitleEditActivity.class);
                break;
            case R.id.rl_jianjie:
                if(mData.getRoomDescribe()!=null&&BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeIntroduce())){
                    setParams().setParamsData(mData.getRoomDescribe().getRoomDescribeIntroduce());
                }else{
                    setParams().setParamsData(null);
                }
                startActivityNoFinish(HouseDescriptionActivity.class);
                break;
            case R.id.rl_jiaotong:
                if(mData.getRoomDescribe()!=null&&BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribeTraffic())){
                    setParams().setParamsData(mData.getRoomDescribe().getRoomDescribeTraffic());
                }else{
                    setParams().setParamsData(null);
                }
                startActivityNoFinish(TransportationEditActivity.class);
                break;
            case R.id.rl_zhoubian:
                if(mData.getRoomDescribe()!=null&&BaseTools.getInstance().isNotEmpty(mData.getRoomDescribe().getRoomDescribePeriphery())){
                    setParams().setParamsData(mData.getRoomDescribe().getRoomDescribePeriphery());
                }else{
                    setParams().setParamsData(null);
                }
                startActivityNoFinish(HouseNearbyEditActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume keeps the yes and no marks current after an editor returns, at
        // the cost of one request each time the screen comes back.
        init();
    }
}
