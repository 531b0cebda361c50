/*
 * Writes error-level log lines under the single tag BaseConstancts.TAG, but only while
 * BaseConstancts.ISLOG is true.
 */
package com.melmenia.homestay.lykj_library.utils;

import android.util.Log;

import com.melmenia.homestay.lykj_library.common.BaseConstancts;

/**
 * 日志输出，BaseConstancts.ISLOG 为 false 时不输出。
 */
public class LogUtil {

    private static LogUtil instance = null;

    private LogUtil() {
    }

    public static LogUtil getInstance() {
        if (instance == null) {
            instance = new LogUtil();
        }
        return instance;
    }

    public void e(String msg) {
        if (BaseConstancts.ISLOG) {
            Log.e(BaseConstancts.TAG, msg);
        }
    }

    /**
     * 打印异常信息
     */
    public void printErrorMessage(Exception e) {
        if (BaseConstancts.ISLOG) {
            // Log.getStackTraceString turns the exception and its causes into one multi-line
            // message.
            Log.e(BaseConstancts.TAG, Log.getStackTraceString(e));
        }
    }
}
