/*
 * Keeps a first-run flag and the logged-in user in the private app_info preferences file, with the
 * user stored as Gson json under one key. Login state is worked out by parsing that json back on
 * each call.
 */
package com.melmenia.homestay.lykj_library.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melmenia.homestay.lykj_library.bean.UserBean;
import com.melmenia.homestay.lykj_library.common.BaseConstancts;

/**
 * 本地保存的应用信息：是否首次使用、登录的用户（json 存在 SharedPreferences，重启后仍在）。
 */
public class AppInfo {

    private static final String SP_NAME = "app_info";
    private static final String KEY_USER = "user";
    private static AppInfo instance = null;
    private final Gson mGson = new Gson();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    /**
     * Looked up on every call through MyApplication, so it works only once the application's
     * onCreate has run.
     */
    private SharedPreferences getPreferences() {
        return MyApplication.getInstance().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否首次使用（引导页结束前为 true）
     */
    public boolean isFirst() {
        return getPreferences().getBoolean(BaseConstancts.FIRST_USE, true);
    }

    public void setFirst(boolean first) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        getPreferences().edit().putBoolean(BaseConstancts.FIRST_USE, first).apply();
    }

    public void saveUser(UserBean user) {
        getPreferences().edit().putString(KEY_USER, mGson.toJson(user)).apply();
    }

    /**
     * 登录的用户，未登录时为 null
     */
    public UserBean getUser() {
        // When nothing is stored, the default 'null' parses to null through Gson, which is the
        // logged-out state; saveUser(null) also stores 'null' and reads back as null.
        return mGson.fromJson(getPreferences().getString(KEY_USER, "null"), UserBean.class);
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    /**
     * 退出登录
     */
    public void logout() {
        getPreferences().edit().remove(KEY_USER).apply();
    }
}
