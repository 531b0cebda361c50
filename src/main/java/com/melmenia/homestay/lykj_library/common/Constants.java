/*
 * Request codes and string keys shared across screens: integer codes for rich-text scan, city and
 * calendar results, and tag strings for filters, quantity steps, user flows and the user name.
 */
package com.melmenia.homestay.lykj_library.common;

/**
 * 公共变量接口
 */

public interface Constants {
    //富文本二维码
    public static final int rich_scan_requestcode = 996;
    //城市请求码
    public static final int city_requestcode = 997;
    //时间选择请求码
    public static final int calendar_requestcode = 998;
    public static final String calendar = "calendar";
    //筛选
    public static final String filtrate ="filtrate";
    //加
    public static final String add = "add";
    //减
    public static final String subtract = "subtract";
    //城市
    public static final String city = "city";

    public static final String USER_REGISTER = "user_register";//注册
    public static final String USER_FORGET_PASSWORD = "user_forget_password";//忘记密码

    public static final String USER_LOGOUT = "user_logout";//登出

    public static final String userName = "userName";//用户名
}
