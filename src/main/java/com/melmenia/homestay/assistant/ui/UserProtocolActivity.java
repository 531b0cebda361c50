/*
 * Shows the user agreement screen from its layout, with a single back icon that closes it.
 */
package com.melmenia.homestay.assistant.ui;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;

/**
 * Description：房东小助手-用户协议
 */


public class UserProtocolActivity extends BaseActivity {

    @BindView(R.id.setting_icon_back)
    ImageView mSettingIconBack;
    @Override
    protected int getContentResId() {
        return R.layout.acticity_user_protocol;
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.setting_icon_back)
    public void onViewClicked() {
        finish();
    }
}
