/*
 * Wraps one Baidu LocationClient behind a small API. Listeners and options pass through to the
 * client, and null arguments are silently ignored. The default option is built lazily and cached,
 * and it reaches the client only when a caller passes it to setLocationOption.
 */
package com.melmenia.homestay.assistant.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：App 持有的一个定位客户端，地图页注册监听、设置参数、开始和停止定位。
 */
public class LocationService {
    /**
     * One client for this object's whole life; App creates the only instance.
     */
    private final LocationClient mClient;
    private LocationClientOption mDefaultOption;

    public LocationService(Context context) {
        mClient = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        if (listener != null) {
            mClient.registerLocationListener(listener);
        }
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            mClient.unRegisterLocationListener(listener);
        }
    }

    public void setLocationOption(LocationClientOption option) {
        if (option != null) {
            mClient.setLocOption(option);
        }
    }

    /**
     * 默认参数：定位结果带地址（省、市、区），地图页靠它匹配城市。
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Created on the first call; later calls return the same object, so a caller that changes
        // it changes it for every later caller.
        if (mDefaultOption == null) {
            mDefaultOption = new LocationClientOption();
            mDefaultOption.setIsNeedAddress(true);
        }
        return mDefaultOption;
    }

    public void start() {
        // Starts or stops the client with whatever option was last set on it.
        mClient.start();
    }

    public void stop() {
        mClient.stop();
    }
}
