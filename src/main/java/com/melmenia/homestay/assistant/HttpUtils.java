/*
 * Requests an SMS verification code for a phone number and, once the request succeeds, drives a
 * once-per-second countdown on the main thread. Screens that listen through AppManager receive
 * each elapsed-second value under the caller's tag. No state is shared between calls, so each
 * successful request starts its own run of 60 ticks.
 */
package com.melmenia.homestay.assistant;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppManager;

/**
 * 获取短信验证码，并通过 AppManager 发出 60 秒倒计时。
 */
public class HttpUtils {

    /**
     * 倒计时秒数
     */
    private static final int TIME = 60;

    /**
     * 向 phone 发送验证码；成功后每秒发出 update(已过秒数 1..60, tag)，失败时 Toast 提示
     */
    public static void getMes(Context context, String phone, final String tag) {
        MyHttpParams params = new MyHttpParams();
        params.setLandlordPhone(phone);
        // The countdown starts only from the success callback, so a failed request sends no ticks.
        Http.getInstance().getData(context, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/getCode", params, ApiObject.class, new HttpListener<ApiObject>() {
            @Override
            public void data(ApiObject data) {
                countDown(tag);
            }
        });
    }

    private static void countDown(final String tag) {
        // Bound to the main looper, so the update calls run on the UI thread whatever thread the
        // HTTP callback used.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            // Per-run counter that the posted Runnable owns; it counts up from 0 rather than down.
            private int mSeconds = 0;

            @Override
            public void run() {
                mSeconds++;
                AppManager.getInstance().update(mSeconds, tag);
                // Example: the 60th tick sends 60 and is not re-posted, so the run ends about 60
                // seconds after it started.
                if (mSeconds < TIME) {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }
}
