/*
 * Edits the traffic text of a room, capped at 1000 characters. initEvent fills in any passed text
 * and watches typing to keep a "n/1000" counter. Saving checks the trimmed text and then sends it
 * with the room id, adding the describe id when the house already has a describe object.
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
 * 描述：房产-  编辑交通信息（最多1000字），与周边环境编辑页相同。
 */
public class TransportationEditActivity extends BaseActivity {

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
        return R.layout.activity_transportation_edit;
    }

    @Override
    protected void initEvent() {
        // With passed text, the cursor goes to its end and the counter shows its length. Otherwise
        // the counter keeps its layout default.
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
                // Input beyond 1000 characters, for example a paste that reaches 1005, is cut to
                // the first 1000. setText fires this watcher again with 1000 characters, and that
                // pass updates the counter to "1000/1000".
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
                // The text is trimmed, so text made only of spaces gives the empty toast.
                String content = mEtContent.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(content)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_traffic_can_not_null));
                } else if (content.length() > 1000) {
                    BaseTools.getInstance().showToast(getString(R.string.string_traffic_max));
                } else {
                    MyHttpParams params = getHttpParams();
                    // Needs a passed house detail; this path reads the room id from it.
                    params.setRoomId(getPassedParams().getHouseDetail().getRoomId());
                    // The describe id is sent only when a describe object is present. Otherwise
                    // only the room id and the text go out.
                    if (getPassedParams().getHouseDetail().getRoomDescribe() != null) {
                        params.setRoomDescribeId(getPassedParams().getHouseDetail().getRoomDescribeId());
                    }
                    params.setRoomDescribeTraffic(content);
                    httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomDescribe", params);
                }
                break;
        }
    }
}
