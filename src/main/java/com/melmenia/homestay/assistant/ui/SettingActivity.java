/*
 * Settings menu. The feedback and about rows open their screens on top of this one. Logout asks
 * for confirmation first. On confirm it clears the login in AppInfo, broadcasts "user_logout" and
 * starts the login screen.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;

import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.DialogUtils;

/**
 * 设置：意见反馈、关于我们、退出登录（发出 "user_logout" 关闭主页面，回到登录页）。
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getContentResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.setting_icon_back, R.id.rl_suggest, R.id.rl_about_us, R.id.bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_icon_back:
                finish();
                break;
            case R.id.rl_suggest://意见反馈
                startActivityNoFinish(EditSuggestActivity.class);
                break;
            case R.id.rl_about_us://关于我们
                startActivityNoFinish(AboutUsActivity.class);
                break;
            case R.id.bt_logout://退出登录
                // Logout runs only from confirm. Cancel does nothing, and the user stays signed
                // in.
                DialogUtils.getInstance().showTwoChoiceDialog(this, getString(R.string.string_logout_confirm), new DialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        // Order matters: login state is cleared before the broadcast, and the
                        // broadcast goes out before the login screen starts.
                        AppInfo.getInstance().logout();
                        AppManager.getInstance().update(null, "user_logout");
                        startActivity(LoginActivity.class);
                    }
                });
                break;
        }
    }
}
