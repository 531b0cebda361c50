/*
 * Picks a house type from the server list. initEvent requests the type list and shows the names in
 * a ListView. A tapped row returns the IndustryInfo at the same position as the result and closes
 * the screen.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHouseType;
import com.melmenia.homestay.assistant.bean.IndustryInfo;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.http.HttpListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择房源类型：列出后台的房源类型，点选后以 IndustryInfo 返回（setMyResult）。
 */
public class SelectHouseStyleActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.list)
    ListView mList;
    /**
     * Null until the request returns. List positions match its indexes one to one.
     */
    private List<IndustryInfo> mData;

    @Override
    protected int getContentResId() {
        return R.layout.activity_select_house_style;
    }

    @Override
    protected void initEvent() {
        http("https://api.homestay.example/aiwo/ms-landlordWeb/room/roomTypeList", getHttpParams(), ApiHouseType.class, new HttpListener<ApiHouseType>() {
            @Override
            public void data(ApiHouseType data) {
                mData = data.getData();
                // Names are added in the same order as mData, which is what lets a row position
                // index mData directly.
                List<String> names = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    names.add(mData.get(i).getName());
                }
                mList.setAdapter(new ArrayAdapter<>(SelectHouseStyleActivity.this, R.layout.item_house_style, names));
            }
        });
        // The listener is attached right away, but rows exist only after the data callback has set
        // the adapter.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the whole IndustryInfo object, not just its name.
                setMyResult(mData.get(position));
                finish();
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
