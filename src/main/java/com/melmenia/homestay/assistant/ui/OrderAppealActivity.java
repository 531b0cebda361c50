/*
 * Lets the landlord submit a written appeal for one order. The title-bar action reads the text,
 * rejects blank input with a toast and then posts the order id from the passed params, the current
 * user's id and the content through httpObjectAndFinish. The listener shows a success toast, and
 * the back button finishes the activity.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * 房东申诉
 */
public class OrderAppealActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_skip)
    TextView mTvTitleSkip;
    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    protected int getContentResId() {
        return R.layout.activity_order_appeal;
    }

    @Override
    protected void initEvent() {

    }


    @OnClick({R.id.tv_back, R.id.tv_title_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_skip:
                // Trimmed first, so input of only spaces counts as empty and is rejected.
                String content = mEtContent.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(content)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_appeal_can_not_null));
                    // Returns before any request is built, so nothing is sent for blank content.
                    return;
                }
                MyHttpParams httpParams = getHttpParams();
                // The order id comes from the params this screen was opened with.
                httpParams.setOrderId(getPassedParams().getOrderId());
                httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
                httpParams.setAppealContent(content);
                // The listener's data callback only shows the success toast.
                httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/order/appealByLandlord", httpParams, new HttpObjectListener() {

                    @Override
                    public void data() {
                        BaseTools.getInstance().showToast(getString(R.string.appeal_success));
                    }
                });
                break;
        }
    }
}
