/*
 * Lets the user choose whether a room's price rule takes a deposit. The first choice comes from
 * the passed house detail, and the two rows switch hasCash, the check icons and the confirm label
 * together. With a deposit, confirm opens EditCashActivity and leaves this page open until update
 * receives its tag. Without one, confirm posts depositStatus 2 and deposit 0 to the price rule
 * endpoint and closes once data is called.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiPriceRule;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpListener;

public class ChoiceCashStyleActivity extends BaseManagerActivity {

    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.iv_no_cash)
    ImageView mIvNoCash;
    @BindView(R.id.iv_cash)
    ImageView mIvCash;
    @BindView(R.id.rl_no_cash)
    RelativeLayout mRlNoCash;
    @BindView(R.id.rl_cash)
    RelativeLayout mRlCash;
    @BindView(R.id.confirm)
    TextView mConfirm;
    /**
     * true when the deposit row is chosen; only the confirm branch reads it.
     */
    private boolean hasCash;
    @BindView(R.id.tv_no_cash)
    TextView mTvNoCash;
    @BindView(R.id.tv_cash)
    TextView mTvCash;

    @Override
    protected int getContentResId() {
        return R.layout.activity_choice_cash_style;
    }

    @Override
    protected void initEvent() {
        // Needs getPassedParams to hold a house detail with a price rule; a missing one fails here.
        setParams().setHouseDetail(getPassedParams().getHouseDetail());
        // Status 2 is the no-deposit state, matching the value confirm sends; any other status,
        // for example 1, preselects the deposit row.
        if (getPassedParams().getHouseDetail().getRoomPriceRule().getDepositStatus() == 2) {
            hasCash = false;
            mIvNoCash.setImageResource(R.drawable.icon_choice);
            mIvCash.setImageResource(R.drawable.icon_no_choice);
            // The label reads complete when confirm will end the flow here, and next when confirm
            // opens another screen.
            mConfirm.setText(getString(R.string.string_complete));
        } else {
            hasCash = true;
            mIvNoCash.setImageResource(R.drawable.icon_no_choice);
            mIvCash.setImageResource(R.drawable.icon_choice);
            mConfirm.setText(getString(R.string.string_next));
        }
    }

    @OnClick({R.id.icon_back, R.id.rl_no_cash, R.id.rl_cash, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.rl_no_cash:
                hasCash = false;
                mIvNoCash.setImageResource(R.drawable.icon_choice);
                mIvCash.setImageResource(R.drawable.icon_no_choice);
                mConfirm.setText(getString(R.string.string_complete));
                break;
            case R.id.rl_cash:
                hasCash = true;
                mIvNoCash.setImageResource(R.drawable.icon_no_choice);
                mIvCash.setImageResource(R.drawable.icon_choice);
                mConfirm.setText(getString(R.string.string_next));
                break;
            case R.id.confirm:
                if (hasCash) {
                    startActivityNoFinish(EditCashActivity.class);
                } else {
                    // The room id and price rule id tell the server which rule to update; both
                    // come from the passed params.
                    MyHttpParams httpParams = getHttpParams();
                    httpParams.setRoomId(getPassedParams().getRoomId());
                    httpParams.setPriceRuleId(getPassedParams().getHouseDetail().getRoomPriceRuleId());
                    httpParams.setDepositStatus("2");
                    httpParams.setDeposit("0");
                    http("https://api.lodging.example/aiwo/ms-landlordWeb/room/updateRoomPriceRule", httpParams,
                            ApiPriceRule.class, new HttpListener<ApiPriceRule>() {
                        @Override
                        public void data(ApiPriceRule data) {
                            // The page closes only inside data, after the reply has been turned
                            // into an ApiPriceRule.
                            finish();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void update(Object o, String tag) {
        // 收到押金流程完成的通知时关闭本页面
        if (tag == "finish_cash") {
            finish();
        }
    }
}
