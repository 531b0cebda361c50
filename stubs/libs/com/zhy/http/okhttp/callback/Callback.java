// Stand-in for the okhttputils library: the base of the request callbacks.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * parseNetworkResponse turns the reply into T off the main thread; the other methods run on the
 * main looper.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * Download progress, 0..1 of total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }
}
