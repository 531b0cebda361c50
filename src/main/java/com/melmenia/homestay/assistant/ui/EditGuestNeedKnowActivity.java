/*
 * Edits the note shown to guests for a room's price rule, capped at 200 characters with a live
 * counter. initEvent first seeds the field from the passed text, then attaches a watcher that cuts
 * off overflow and updates the counter. After that, a non-empty tenant note from the passed room
 * price rule replaces the seeded text. Tapping the title-bar action sends the trimmed note with
 * the room and price rule ids to the update endpoint, and the back text closes the screen.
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

public class EditGuestNeedKnowActivity extends BaseActivity {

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
        return R.layout.activity_guest_need_know;
    }

    @Override
    protected void initEvent() {

        // The watcher is not attached yet, so the counter has to be set by hand here.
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
                    // setText fires this watcher again with exactly 200 characters, so that nested
                    // call takes the else branch and shows 200/200. setSelection then moves the
                    // cursor to the end. For example, pasting 230 characters keeps only the first
                    // 200.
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


        // This runs after the watcher is attached, so replacing the text also updates the counter,
        // and a stored note over 200 characters is cut to 200 before it shows. A non-empty stored
        // note wins over the passed text set above.
        if (getPassedParams().getHouseDetail().getRoomPriceRule() != null && BaseTools.getInstance().isNotEmpty(getPassedParams().getHouseDetail().getRoomPriceRule().getTenantNote())) {
            mEtContent.setText(getPassedParams().getHouseDetail().getRoomPriceRule().getTenantNote());
            mEtContent.setSelection(getPassedParams().getHouseDetail().getRoomPriceRule().getTenantNote().length());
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
                    BaseTools.getInstance().showToast(getString(R.string.string_need_kown_can_not_null));
                    return;
                }
                if (content.length() > 200) {
                    BaseTools.getInstance().showToast(getString(R.string.string_need_know_max));
                    return;
                }
                MyHttpParams httpParams = getHttpParams();
                httpParams.setRoomId(getPassedParams().getHouseDetail().getRoomId());
                httpParams.setPriceRuleId(getPassedParams().getHouseDetail().getRoomPriceRuleId());
                httpParams.setTenantNote(content);
                httpObjectAndFinish("https://api.backend.example/aiwo/ms-landlordWeb/room/updateRoomPriceRule", httpParams);
                break;
        }
    }
}
