// Backend stand-in (test code): the app-wide endpoints: the app version and the city list.
package com.melmenia.homestay.backend;

import com.google.gson.JsonObject;

import java.util.Map;

/** ms-appWeb/app/version and ms-appWeb/more/allCityList. */
class MiscRoutes extends Routes {

    MiscRoutes(State state, FileStore files) {
        super(state, files);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put(APP_WEB + "app/version", this::version);
        routes.put(APP_WEB + "more/allCityList", r -> mState.mCities);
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
