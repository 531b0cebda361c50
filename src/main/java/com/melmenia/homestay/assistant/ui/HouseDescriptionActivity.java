/*
 * Lets the user edit a house's description, capped at 1000 characters, and save it. initEvent
 * fills the editor from the passed params and adds a watcher that cuts the text at 1000 characters
 * and updates the counter label. The save click checks the trimmed text and sends it, with the
 * room id, to the description update endpoint.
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

public class HouseDescriptionActivity extends BaseActivity {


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
        return R.layout.activity_house_description;
    }

    @Override
    protected void initEvent() {
        //编辑时预先填入
        if (BaseTools.getInstance().isNotEmpty(getPassedParams().getParamsData())) {
            mEtContent.setText(getPassedParams().getParamsData());
            mEtContent.setSelection(getPassedParams().getParamsData().length());
            mLimit.setText(getPassedParams().getParamsData().length() + "/1000");
        }
        // The watcher is added after the text is filled in, so that setText is not cut at 1000;
        // the length check on save covers a long filled-in text.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Past the cap, the text is cut to its first 1000 characters. That setText runs
                // this watcher again with a length of 1000, which takes the else branch and shows
                // 1000/1000.
                if (s.length() > 1000) {
                    mEtContent.setText(s.subSequence(0, 1000).toString());
                    // Puts the cursor at the end of the shortened text.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_title_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_skip:
                // Blank or whitespace-only text is refused with a toast, and nothing is sent.
                String content = mEtContent.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(content)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_house_introduction_can_not_null));
                    return;
                }
                if (content.length() > 1000) {
                    BaseTools.getInstance().showToast(getString(R.string.string_house_introduction_max));
                    return;
                }
                MyHttpParams myHttpParams = getHttpParams();
                myHttpParams.setRoomId(getPassedParams().getHouseDetail().getRoomId());
                // The description id is added only when the house detail already holds a
                // description object; otherwise only the room id and the text are sent.
                if (getPassedParams().getHouseDetail().getRoomDescribe() != null) {
                    myHttpParams.setRoomDescribeId(getPassedParams().getHouseDetail().getRoomDescribeId());
                }
                myHttpParams.setRoomDescribeIntroduce(content);
                httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomDescribe", myHttpParams);
                break;
        }
    }
}
