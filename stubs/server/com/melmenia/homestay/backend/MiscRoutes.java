// Backend stand-in (test code): the app-wide endpoints: the app version and the city list.
package com.melmenia.homestay.backend;

import com.google.gson.JsonObject;

import java.util.Map;

/** ms-appWeb/app/version, ms-appWeb/more/allCityList and the 青柠 page ActivityWebView shows (file/qingning.html). */
class MiscRoutes extends Routes {

    MiscRoutes(State state, FileStore files) {
        super(state, files);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put(APP_WEB + "app/version", this::version);
        routes.put(APP_WEB + "more/allCityList", r -> mState.mCities);
        mFiles.put("qingning.html", "<html><head><meta charset=\"utf-8\"><title>青柠智能锁</title></head><body><h1>青柠智能锁</h1><p>手机开门，远程发送钥匙。</p></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The newest version (State#getVersion), with the URL its package downloads from. */
    private Object version(Request r) {
        r.need("appKey", "appKey不能为空");
        JsonObject version = mState.mVersion.deepCopy();
        version.remove("downFile");
        version.addProperty("downUrl", mFiles.url(State.str(mState.mVersion, "downFile")));
        return version;
    }
}
