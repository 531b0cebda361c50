/*
 * Guide screen whose start button marks first use as done and then opens the login screen.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;

import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.manager.AppInfo;

/**
 * 引导页：首次使用时由启动页打开，点击“立即体验”后结束首次使用，进入登录页。
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getContentResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.bt_start)
    public void onViewClicked(View view) {
        // Cleared before leaving, so the guide is marked as seen once the user taps start.
        AppInfo.getInstance().setFirst(false);
        startActivity(LoginActivity.class);
    }
}
