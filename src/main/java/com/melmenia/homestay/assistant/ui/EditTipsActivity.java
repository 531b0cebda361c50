/*
 * Edits the hidden tips text of a room's price rule, limited to 200 characters with a running
 * count. initEvent places the passed text in the field and sets the counter by hand. It then
 * attaches a watcher that truncates overflow and keeps the counter current. Finally, a non-empty
 * hidden tips value from the passed room price rule overwrites that text. The title-bar action
 * sends the trimmed tips with the room and price rule ids to the update endpoint, and the back
 * text closes the screen.
 */
package com.melmenia.homestay.assistant.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

public class EditTipsActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_skip)
    TextView mTvTitleSkip;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.limit)
    TextView mLimit;

    @Override
    protected int getContentResId() {
        return R.layout.activity_edit_tips;
    }

    @Override
    protected void initEvent() {

        // The counter is written here directly because no watcher exists yet to do it.
        if (BaseTools.getInstance().isNotEmpty(getPassedParams().getParamsData())) {
            mEtContent.setText(getPassedParams().getParamsData());
            mEtContent.setSelection(getPassedParams().getParamsData().length());
            mLimit.setText(getPassedParams().getParamsData().length() + "/200");
        }

        // cap the text at 200 characters and keep the counter up to date
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 200) {
                    // Calling setText inside the watcher re-enters it with a 200-character string,
                    // and that inner call refreshes the counter through the else branch. For
                    // example, typing a 201st character leaves the first 200 in place, with the
                    // cursor moved to the end.
                    mEtContent.setText(s.subSequence(0, 200).toString());
                    mEtContent.setSelection(200);
                    BaseTools.getInstance().showToast(getString(R.string.string_max_words_200));
                } else
                    mLimit.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Because the watcher is already attached, this setText updates the counter too, and
        // stored tips longer than 200 are trimmed to 200. Non-empty stored tips replace any text
        // passed in.
        if (getPassedParams().getHouseDetail().getRoomPriceRule() != null && BaseTools.getInstance().isNotEmpty(getPassedParams().getHouseDetail().getRoomPriceRule().getHiddenTips())) {
            mEtContent.setText(getPassedParams().getHouseDetail().getRoomPriceRule().getHiddenTips());
            mEtContent.setSelection(getPassedParams().getHouseDetail().getRoomPriceRule().getHiddenTips().length());
        }

    }


    @OnClick({R.id.tv_back, R.id.tv_title_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_skip:
                String content = mEtContent.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(content)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_tips_can_not_null));
                    return;
                }
                if (content.length() > 200) {
                    BaseTools.getInstance().showToast(getString(R.string.string_tips_max));
                    return;
                }
                MyHttpParams httpParams = getHttpParams();
                httpParams.setRoomId(getPassedParams().getHouseDetail().getRoomId());
                httpParams.setPriceRuleId(getPassedParams().getHouseDetail().getRoomPriceRuleId());
                httpParams.setHiddenTips(content);
                httpObjectAndFinish("https://api.backend.example/aiwo/ms-landlordWeb/room/updateRoomPriceRule", httpParams);
                break;
        }
    }

}
