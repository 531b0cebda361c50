// Stand-in for the okhttputils library: a callback that receives the reply body as text.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/**
 * Gives the reply body as a String.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
