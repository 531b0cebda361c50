/*
 * Application entry point that prepares app-wide services once per process: it stores the push
 * agent in a static field, creates the single shared LocationService, and initializes the Baidu
 * map SDK.
 */
package com.melmenia.homestay.assistant;

import com.baidu.mapapi.SDKInitializer;
import com.melmenia.homestay.assistant.service.LocationService;
import com.melmenia.homestay.lykj_library.manager.MyApplication;
import com.umeng.message.PushAgent;

/**
 * 应用入口：初始化推送。
 */
public class App extends MyApplication {

    public static PushAgent mPushAgent;
    public LocationService locationService;

    @Override
    public void onCreate() {
        // The library application's setup runs first, before any of the services below are
        // created.
        super.onCreate();
        mPushAgent = PushAgent.getInstance(this);
        // Built with the application context so that this one client can outlive any single screen
        // that uses it.
        locationService = new LocationService(getApplicationContext());
        SDKInitializer.initialize(getApplicationContext());
    }
}
