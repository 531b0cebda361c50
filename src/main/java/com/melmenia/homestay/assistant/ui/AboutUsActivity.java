/*
 * Static screen showing the app name and its current version, with a back button that closes it.
 */
package com.melmenia.homestay.assistant.ui;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;

/**
 * 关于我们：应用名称与当前版本号。
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getContentResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEvent() {
        try {
            // The text is the version prefix string plus the installed versionName, read from this
            // app's own package info.
            mTvVersion.setText(getString(R.string.string_version) + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, only the stack trace is printed and the text view keeps its
            // layout value.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
