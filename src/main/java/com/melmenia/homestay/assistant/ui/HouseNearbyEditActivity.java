/*
 * Lets the user edit a free-text description for a house, capped at 1000 characters, and sends it
 * to the server. initEvent fills the editor with any text passed in, and a text watcher keeps the
 * counter label current and cuts longer text back to the cap. The title action trims and checks
 * the text, then posts it together with the room id.
 */
package com.melmenia.homestay.assistant.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * 描述：房产-  编辑周边环境
 */

public class HouseNearbyEditActivity extends BaseActivity {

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
        return R.layout.activity_housperipheryedit;
    }

    @Override
    protected void initEvent() {
        // Text is pre-filled only when the passed text is non-empty. The cursor goes to the end
        // and the counter reads, for example, "12/1000" for 12 characters.
        if (BaseTools.getInstance().isNotEmpty(getPassedParams().getParamsData())) {
            mEtContent.setText(getPassedParams().getParamsData());
            mEtContent.setSelection(getPassedParams().getParamsData().length());
            mLimit.setText(getPassedParams().getParamsData().length() + "/1000");
        }
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: a paste that brings the text to 1005 characters is replaced by its
                // first 1000. Because setText runs this watcher again, the second pass sees length
                // 1000, takes the else branch and shows "1000/1000".
                if (s.length() > 1000) {
                    mEtContent.setText(s.subSequence(0, 1000).toString());
                    mEtContent.setSelection(1000);
                    BaseTools.getInstance().showToast(getString(R.string.string_max_words_1000));

                } else {
                    mLimit.setText(s.length() + "/1000");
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
                // The trimmed text is what gets checked and sent, so input made only of spaces
                // counts as empty.
                String content=mEtContent.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(content)){
                    BaseTools.getInstance().showToast(getString(R.string.string_other_can_not_null));
                }else if (content.length()>1000){
                    BaseTools.getInstance().showToast(getString(R.string.string_other_max));
                }else {
                    MyHttpParams params = getHttpParams();
                    params.setRoomId(getPassedParams().getHouseDetail().getRoomId());
                    // The describe id is sent only when the house detail already has a room
                    // description. Otherwise just the room id goes along with the new text.
                    if (getPassedParams().getHouseDetail().getRoomDescribe() != null) {
                        params.setRoomDescribeId(getPassedParams().getHouseDetail().getRoomDescribeId());
                    }
                    params.setRoomDescribePeriphery(content);

                    // The request is handed to httpObjectAndFinish along with the filled params.
                    httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomDescribe", params);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and hooks onViewClicked to the two click
        // ids.
        ButterKnife.bind(this);
    }
}
