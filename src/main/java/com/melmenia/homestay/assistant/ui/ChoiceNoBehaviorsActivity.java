/*
 * Lets the user pick forbidden behaviors from a multiple-choice grid and saves them to the house's
 * price rule. The labels come from a string array, and any ids already saved are preselected. The
 * chosen ids are joined with commas and sent as noBehaviorIds along with the room id and price
 * rule id.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.view.MultipleChoiceGridView;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.HouseRuleBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择禁止行为（多选，编号为列表中的 1..N），以逗号连接保存为价格规则的 noBehaviorIds。
 */
public class ChoiceNoBehaviorsActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_skip)
    TextView mTvTitleSkip;
    @BindView(R.id.gridview)
    MultipleChoiceGridView mGridview;

    @Override
    protected int getContentResId() {
        return R.layout.activity_choice_no_behaviors;
    }

    @Override
    protected void initEvent() {
        // The grid labels come from a string array resource, in resource order.
        List<String> behaviors = Arrays.asList(getResources().getStringArray(R.array.no_behaviors));
        HouseRuleBean rule = getPassedParams().getHouseDetail().getRoomPriceRule();
        if (rule != null && BaseTools.getInstance().isNotEmpty(rule.getNoBehaviorIds())) {
            // The split ids are copied into an ArrayList, because Arrays.asList is fixed-size and
            // the grid may need to add or remove choices.
            mGridview.setData(behaviors, new ArrayList<>(Arrays.asList(rule.getNoBehaviorIds().split(","))));
        } else {
            mGridview.setData(behaviors);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_title_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_skip:
                List<String> data = mGridview.getChoiceDatas();
                // Saving needs at least one choice; a null or empty selection shows a toast and
                // sends nothing.
                if (data == null || data.size() == 0) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_behavior));
                    return;
                }
                // Example: choices 2 and 5 give "2,5", with no trailing comma.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(data.get(i));
                }
                MyHttpParams httpParams = getHttpParams();
                httpParams.setRoomId(getPassedParams().getHouseDetail().getRoomId());
                httpParams.setPriceRuleId(getPassedParams().getHouseDetail().getRoomPriceRuleId());
                httpParams.setNoBehaviorIds(sb.toString());
                httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomPriceRule", httpParams);
                break;
        }
    }
}
