/*
 * Lets the user pick one of four cancellation rules, numbered 1 to 4, and saves it to the house's
 * price rule. The house's current rule is preselected when a price rule exists. Confirm accepts
 * only 1 to 4, sends the rule with the room id and price rule id, and closes on success.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiPriceRule;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

/**
 * 选择退订规则（rule_1..4），保存为价格规则的 unsubscribeRule；初始选中房源当前的规则。
 */
public class ChoiceRuleActivity extends BaseActivity {

    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindViews({R.id.iv_rule_1, R.id.iv_rule_2, R.id.iv_rule_3, R.id.iv_rule_4})
    List<ImageView> mIvRules;
    /**
     * 1..4, 0 while nothing is chosen.
     */
    private int mRule;

    @Override
    protected int getContentResId() {
        return R.layout.activity_choice_rule;
    }

    @Override
    protected void initEvent() {
        if (getPassedParams().getHouseDetail().getRoomPriceRule() != null) {
            choice(getPassedParams().getHouseDetail().getRoomPriceRule().getUnsubscribeRule());
        }
    }

    /**
     * Stores the rule and redraws all four icons: only the one at index rule - 1 shows as checked.
     */
    private void choice(int rule) {
        mRule = rule;
        for (int i = 0; i < mIvRules.size(); i++) {
            // Example: rule 3 checks index 2; rule 0 matches no index, so all four stay unchecked.
            mIvRules.get(i).setImageResource(i == rule - 1 ? R.drawable.icon_choice : R.drawable.icon_no_choice);
        }
    }

    @OnClick({R.id.icon_back, R.id.rl_rule_1, R.id.rl_rule_2, R.id.rl_rule_3, R.id.rl_rule_4, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.rl_rule_1:
                choice(1);
                break;
            case R.id.rl_rule_2:
                choice(2);
                break;
            case R.id.rl_rule_3:
                choice(3);
                break;
            case R.id.rl_rule_4:
                choice(4);
                break;
            case R.id.confirm:
                // Rejects 0, which means nothing is chosen, and any saved value outside 1..4.
                if (mRule < 1 || mRule > 4) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_rule));
                    return;
                }
                MyHttpParams httpParams = getHttpParams();
                httpParams.setRoomId(getPassedParams().getRoomId());
                httpParams.setPriceRuleId(getPassedParams().getHouseDetail().getRoomPriceRuleId());
                // The rule is sent as a string, for example "3".
                httpParams.setUnsubscribeRule(mRule + "");
                http("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomPriceRule", httpParams,
                        ApiPriceRule.class, new HttpListener<ApiPriceRule>() {
                    @Override
                    public void data(ApiPriceRule data) {
                        // The screen closes only after a successful reply.
                        finish();
                    }
                });
                break;
        }
    }
}
