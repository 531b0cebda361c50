/*
 * Reports the display size in pixels from the application's current display metrics; MyApplication
 * must already be started.
 */
package com.melmenia.homestay.lykj_library.utils.hardware;

import com.melmenia.homestay.lykj_library.manager.MyApplication;

/**
 * 屏幕尺寸（像素）。
 */
public class ScreenUtils {

    private static ScreenUtils instance = null;

    private ScreenUtils() {
    }

    public static ScreenUtils getInstance() {
        if (instance == null) {
            instance = new ScreenUtils();
        }
        return instance;
    }

    /**
     * Read on each call, so width and height follow the current orientation.
     */
    public int getScreenHeight() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
