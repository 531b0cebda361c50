/*
 * Single wheel picker whose list depends on the passed intType. initEvent builds the items and the
 * title from that type. Confirm returns the text at the selected position, along with the same
 * type, as the result.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.Params;
import com.melmenia.homestay.lykj_library.widget.WheelView;
import com.melmenia.homestay.lykj_library.widget.adapters.ArrayWheelAdapter;

/**
 * 单项滚轮选择，按 intType：1 宜住人数、2 最多入住人数（"N人"），3 同类房源数量（"N套"），4 床型（床型名称），
 * 5 可提前预订天数（"N天"）。返回 Params：paramsData 为所选文字，intType 原样带回。
 */
public class SelectHousePeopleActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.wheel)
    WheelView mWheel;
    /**
     * The labels shown by the wheel. Confirm indexes the same array, so the returned text matches
     * the row on screen.
     */
    private String[] mItems;

    @Override
    protected int getContentResId() {
        return R.layout.activity_select_house_people;
    }

    @Override
    protected void initEvent() {
        int type = getPassedParams().getIntType();
        // Type 4 uses the bed style array. Type 3 gives 1 to 50 with the tao unit, type 5 gives 1
        // to 90 days, and any other type, including 1 and 2, gives 1 to 20 people.
        if (type == 4) {
            mItems = getResources().getStringArray(R.array.bed_styles);
        } else if (type == 3) {
            mItems = numbers(50, getString(R.string.string_tao));
        } else if (type == 5) {
            mItems = numbers(90, getString(R.string.string_day));
        } else {
            mItems = numbers(20, getString(R.string.string_ren));
        }
        // The title array is indexed by type minus 1, so type 1 takes the first entry. The type
        // must fall within the array's range.
        mTvTitle.setText(getResources().getStringArray(R.array.select_people_titles)[type - 1]);
        mWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, mItems));
    }

    /**
     * "1"+unit .. max+unit
     */
    private String[] numbers(int max, String unit) {
        // Index i holds i + 1 followed by the unit. For example, numbers(3, unit) gives "1"+unit,
        // "2"+unit, "3"+unit.
        String[] items = new String[max];
        for (int i = 0; i < max; i++) {
            items[i] = (i + 1) + unit;
        }
        return items;
    }

    @OnClick({R.id.tv_back, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.confirm:
                Params params = new Params();
                // The type is echoed so the caller can tell which field was picked. The result is
                // the labelled text, not a bare number.
                params.setIntType(getPassedParams().getIntType());
                params.setParamsData(mItems[mWheel.getCurrentItem()]);
                setMyResult(params);
                finish();
                break;
        }
    }
}
