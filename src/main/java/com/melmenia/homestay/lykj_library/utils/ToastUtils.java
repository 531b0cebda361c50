/*
 * Shows a Toast through the application context, so it works without an Activity; the three public
 * methods end in the same plain Toast.
 */
package com.melmenia.homestay.lykj_library.utils;

import android.widget.Toast;

import com.melmenia.homestay.lykj_library.manager.MyApplication;

/**
 * Toast 提示（普通、成功、错误）；duration 为 0 短、1 长，后两个参数（图标、着色）不影响显示。
 */
public class ToastUtils {

    private static ToastUtils instance = null;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public void info(String text, int duration, boolean withIcon, boolean shouldTint) {
        show(text, duration);
    }

    public void success(String text, int duration, boolean withIcon, boolean shouldTint) {
        show(text, duration);
    }

    public void error(String text, int duration, boolean withIcon, boolean shouldTint) {
        show(text, duration);
    }

    private void show(String text, int duration) {
        // Any duration other than LENGTH_LONG (1) falls back to LENGTH_SHORT, so 5 gives a short
        // toast. Toast.makeText needs a Looper thread, normally the main one.
        Toast.makeText(MyApplication.getInstance().getContext(), text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
