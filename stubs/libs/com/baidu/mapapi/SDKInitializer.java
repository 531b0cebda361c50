// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi): keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Must be initialised (in Application.onCreate) before markers or geocoders are made; they read
 * resources and reach android.location.Geocoder through the context kept here.
 */
public final class SDKInitializer {
    private static Context sContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The application context given to initialize (for the other stand-in classes). */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("SDKInitializer.initialize 未调用");
        }
        return sContext;
    }
}
