// Stand-in for the okhttputils library (com.zhy.http.okhttp): GET and form/multipart POST
// builders over okhttp3, callbacks delivered on the main looper. Only what the app calls.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: get() and post() start a request; one OkHttpClient is shared by all requests.
 */
public class OkHttpUtils {

    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(false);
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(true);
    }
}
