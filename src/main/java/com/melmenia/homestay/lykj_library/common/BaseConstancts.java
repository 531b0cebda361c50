/*
 * Shared constants for the library: ARGB colour ints parsed once from hex strings when the
 * interface is first initialised, plus string keys and integer request codes that other code
 * passes around to tag results, refresh events and stored values. The colour fields carry
 * @ColorInt so lint checks that they are used as colour values and not as resource ids. None of
 * these fields changes after initialisation.
 */
package com.melmenia.homestay.lykj_library.common;

import android.graphics.Color;
import android.support.annotation.ColorInt;

/**
 * 常量接口
 */

public interface BaseConstancts {

    /**
     * Color.parseColor turns a six-digit hex string into an opaque ARGB int with alpha 0xFF, so
     * "#FFFFFF" becomes 0xFFFFFFFF; a malformed string would throw IllegalArgumentException while
     * the interface initialises.
     */
    @ColorInt
    public static final int DEFAULT_TEXT_COLOR=Color.parseColor("#FFFFFF");

    @ColorInt
    public static final int ERROR_COLOR=Color.parseColor("#D8524E");

    @ColorInt
    public static final int INFO_COLOR=Color.parseColor("#3278B5");

    @ColorInt
    public static final int SUCCESS_COLOR=Color.parseColor("#5BB75B");

    @ColorInt
    public static final int WARNING_COLOR=Color.parseColor("#FB9B4D");

    @ColorInt
    public static final int NORMAL_COLOR=Color.parseColor("#444344");

    @ColorInt
    int COLOR_GREEN =Color.parseColor("#05BCA5");

    @ColorInt
    int COLOR_DARKGRAY =Color.parseColor("#6A7572");

    @ColorInt
    int COLOR_HINT_TEXT =Color.parseColor("#9CADA8");

    @ColorInt
    int COLOR_TEXT =Color.parseColor("#333333");


    @ColorInt
    int COLOR_WHITE =Color.parseColor("#ffffff");

    @ColorInt
    int COLOR_GRAY =Color.parseColor("#DCDCDC");

    String LOCK_REFRESH = "lock_refresh";

    String result_data = "result_data";
    //是否完成
    String COMPLETE = "complete";
    //选择完成
    String SELECT_CALENDAR_RESULT = "select_calendar_result";
    /**
     * SELECT_CALENDAR, PHOTO_KNIFE and imgResultCode are 999, 998 and 997, so a result handler
     * that receives more than one of them must tell them apart by this number.
     */
    int SELECT_CALENDAR = 999;
    String ADDRESS_COMPELET = "address_compelet";
    //地址选择
    String ADDRESS_CHOICE = "address_choice";
    //图片添加成功回调
    String IMAGE_UPDATE = "image_update";
    //视频修改完成
    String VIDEO_UPDATE = "video_update";
    String REFRESH = "refresh";
    //返回参数数据
    String PARAMESDATA = "paramesdata";
    //传入的参数
    String PARAMES = "parames";
    String CHOICE_LOCK_COMPELET = "choice_lock_compelet";
    int PHOTO_KNIFE = 998;
    int imgResultCode = 997;
    /**
     * A compile-time constant, so checks against it are inlined into the calling classes, and
     * changing it only takes effect in callers that are rebuilt.
     */
    boolean ISLOG = true;
    String TAG_ACCOUNT = "tag_account";
    String IMAGES = "images";
    String ADD_LOCK_MESSAGE = "add_lock_message";
    String SHARE_NAME = "share_name";
    //输入密码回调的值
    String PASS = "pass";
    //时分秒
    String minute = "minute";
    String obSMS = "obsms";
    String SMS = "sms";
    String finish_cash = "finish_cash";





    String REFRESH_JUSHU = "refresh_jushu";


    /*首次使用*/
    String FIRST_USE = "first_use";
    /*刷新订单*/
    String REFRESH_ORDER = "refresh_order";

    String LOGIN_UPDATE = "login_update";
    /**
     * Holds the same string as REFRESH_JUSHU, so any code that matches on either key also matches
     * the other.
     */
    String REFRESH_QUERY = "refresh_jushu";


    String IMAGE_KNIFE = "image_knife";
    String TAG = "wangdong";

}
