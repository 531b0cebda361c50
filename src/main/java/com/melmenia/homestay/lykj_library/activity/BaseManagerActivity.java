/*
 * Activity base that stays in AppManager's listener list from onCreate until onDestroy, and offers
 * a one-second guard against repeated clicks.
 */
package com.melmenia.homestay.lykj_library.activity;

import android.os.Bundle;

import com.melmenia.homestay.lykj_library.manager.AppManager;

/**
 * 接收 AppManager 广播的页面：从创建到销毁一直注册着，被别的页面盖住时也能收到。
 */
public abstract class BaseManagerActivity extends BaseActivity implements AppManager.AppListener {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long CLICK_INTERVAL = 1000;
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 在 initEvent 之前注册，initEvent 里发出的广播也能收到
        AppManager.getInstance().addListener(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * 防止重复点击：距上次有效点击超过 1 秒时返回 true
     */
    protected boolean mClickTime() {
        long now = System.currentTimeMillis();
        // A rejected click leaves mLastClickTime alone, so the window counts from the last
        // accepted click: clicks at 0, 600 and 1100 ms give true, false, true.
        if (now - mLastClickTime < CLICK_INTERVAL) {
            return false;
        }
        mLastClickTime = now;
        return true;
    }
}
