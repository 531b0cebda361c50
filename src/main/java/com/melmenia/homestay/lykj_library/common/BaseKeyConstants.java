/*
 * Key strings for the header title and the left and right button images and texts, plus a
 * process-wide device id.
 */
package com.melmenia.homestay.lykj_library.common;

public class BaseKeyConstants {

    /**说明点击title导航返回按钮**/
    public static final String KEY_TITLE = "title";
    /**说明点击左边头部控件的key值**/
    public static final String KEY_LEFTBTNIMAGE = "leftBtnImage";
    /**说明点击左边头部文字控件的key值**/
    public static final String KEY_LEFTBTNNAME = "leftBtnName";
    /**说明点击右边头部控件的key值**/
    public static final String KEY_RIGHTBTNIMAGE = "rightBtnImage";
    /**说明点击右边头部文字控件的key值**/
    public static final String KEY_RIGHTBTNNAME = "rightBtnName";
    /**存储设备号**/
    public static String device_id = "";
}
