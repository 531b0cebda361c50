/*
 * Five wheels for room, hall, bathroom, kitchen and balcony counts. initEvent builds the labels
 * and starts each wheel on the passed room info counts, or on the defaults when there is none.
 * Confirm collects the selected label from each wheel, in that order, and returns them as
 * housingStyles.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.Params;
import com.melmenia.homestay.lykj_library.bean.RoomInfoBean;
import com.melmenia.homestay.lykj_library.widget.WheelView;
import com.melmenia.homestay.lykj_library.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * 选择户型：室、厅、卫、厨、阳台五个滚轮，返回 Params.housingStyles，如 "3室","1厅","1卫","1厨","1阳台"。
 */
public class SelectHousingStyleActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.wv_shi)
    WheelView mWvShi;
    @BindView(R.id.wv_ting)
    WheelView mWvTing;
    @BindView(R.id.wv_wei)
    WheelView mWvWei;
    @BindView(R.id.wv_chu)
    WheelView mWvChu;
    @BindView(R.id.wv_yangtai)
    WheelView mWvYangtai;
    /**
     * Parallel to mItems: wheel i shows mItems[i], and confirm reads through the same index.
     */
    private WheelView[] mWheels;
    private String[][] mItems;

    @Override
    protected int getContentResId() {
        return R.layout.activity_select_housing_style;
    }

    @Override
    protected void initEvent() {
        mWheels = new WheelView[]{mWvShi, mWvTing, mWvWei, mWvChu, mWvYangtai};
        int[] units = {R.string.string_shi, R.string.string_ting, R.string.string_wei, R.string.string_chu, R.string.string_yangtai};
        // 室至少1间，其余可为0；各项 0..10
        int[] current = {1, 0, 0, 0, 0};
        // The defaults stay unless the passed house detail has room info.
        RoomInfoBean info = getPassedParams().getHouseDetail() != null ? getPassedParams().getHouseDetail().getRoomInfo() : null;
        if (info != null) {
            current = new int[]{info.getChamberNumber(), info.getHallNumber(), info.getBathroomNumber(), info.getKitchenNumber(), info.getBalconyNumber()};
        }
        mItems = new String[mWheels.length][];
        for (int i = 0; i < mWheels.length; i++) {
            // The room wheel (index 0) starts at 1 and has 10 items, from "1室" to "10室". The other
            // wheels have 11 items, from 0 to 10.
            int min = i == 0 ? 1 : 0;
            mItems[i] = new String[11 - min];
            for (int j = 0; j < mItems[i].length; j++) {
                mItems[i][j] = (j + min) + getString(units[i]);
            }
            mWheels[i].setViewAdapter(new ArrayWheelAdapter<String>(this, mItems[i]));
            // Turns a count into a position by subtracting min. For example, 3 rooms selects
            // position 2 ("3室"), and 2 halls selects position 2 ("2厅").
            mWheels[i].setCurrentItem(current[i] - min);
        }
    }

    @OnClick({R.id.tv_back, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.confirm:
                ArrayList<String> styles = new ArrayList<>();
                for (int i = 0; i < mWheels.length; i++) {
                    // Adds the labels with their units in wheel order, not the numbers themselves.
                    styles.add(mItems[i][mWheels[i].getCurrentItem()]);
                }
                Params params = new Params();
                params.setHousingStyles(styles);
                setMyResult(params);
                finish();
                break;
        }
    }
}
