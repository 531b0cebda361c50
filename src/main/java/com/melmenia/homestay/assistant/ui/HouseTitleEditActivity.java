/*
 * Edits a house's title, cutting typed text at 22 characters and requiring 5 to 22 characters on
 * submit, then posts it with the room id. initEvent fills the editor with any text passed in and
 * adds a watcher that keeps the counter label current. Submitting through the title action runs
 * the checks before building the request.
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

/**
 * 描述：房产-  编辑房源名称
 */

public class HouseTitleEditActivity extends BaseActivity {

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
        return R.layout.activity_houstitleedit;
    }

    @Override
    protected void initEvent() {
        // Text is pre-filled only when the passed text is non-empty. The cursor goes to the end
        // and the counter reads, for example, "8/22".
        if (BaseTools.getInstance().isNotEmpty(getPassedParams().getParamsData())) {
            mEtContent.setText(getPassedParams().getParamsData());
            mEtContent.setSelection(getPassedParams().getParamsData().length());
            mLimit.setText(getPassedParams().getParamsData().length() + "/22");
        }

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing a 23rd character makes the text 22 characters again. That
                // setText runs this watcher a second time, which shows "22/22".
                if (s.length() > 22) {
                    mEtContent.setText(s.subSequence(0, 22).toString());
                    mEtContent.setSelection(22);
                    BaseTools.getInstance().showToast(getString(R.string.string_max_words_22));

                } else {
                    mLimit.setText(s.length() + "/22");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_title_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_skip:
                // Text is trimmed before the checks, so leading and trailing spaces do not count
                // toward the length.
                String content = mEtContent.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(content)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_house_title_can_not_null));
                } else if (content.length() < 5 || content.length() > 22) {
                    BaseTools.getInstance().showToast(getString(R.string.string_max_words_5_22));
                } else {
                    MyHttpParams params = getHttpParams();
                    params.setRoomId(getPassedParams().getHouseDetail().getRoomId());
                    // The describe id is added only when the house detail already holds a room
                    // description. Otherwise the title is sent with the room id alone.
                    if (getPassedParams().getHouseDetail().getRoomDescribe() != null) {
                        params.setRoomDescribeId(getPassedParams().getHouseDetail().getRoomDescribeId());
                    }
                    // Only the title field of the description is set on the request, which goes to
                    // the same update endpoint that the nearby-environment editor uses.
                    params.setRoomDescribeTitle(content);

                    httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomDescribe", params);
                }
                break;
        }
    }
}
