/*
 * Holds the running Application in a static field set in onCreate; getInstance returns null before
 * then, or if the manifest names another application class.
 */
package com.melmenia.homestay.lykj_library.manager;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存自身实例，供没有 Context 的工具类使用。
 */
public class MyApplication extends Application {

    private static MyApplication instance = null;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Context getContext() {
        return this;
    }
}
