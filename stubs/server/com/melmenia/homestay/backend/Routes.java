// Backend stand-in (test code): the base of each area's endpoints.
package com.melmenia.homestay.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** One area of the platform's endpoints; each registers its paths with the server. */
abstract class Routes {
    static final String LANDLORD_WEB = "/aiwo/ms-landlordWeb/";
    static final String APP_WEB = "/aiwo/ms-appWeb/";

    /** Answers one request: a {@link Reply}, or plain data sent with status 0. */
    interface Handler {
        Object handle(Request request);
    }

    final State mState;
    final FileStore mFiles;

    Routes(State state, FileStore files) {
        mState = state;
        mFiles = files;
    }

    abstract void register(Map<String, Handler> routes);

    /** A copy of the object with the named picture fields turned into their https URLs. */
    JsonObject withUrls(JsonObject object, String... pictureKeys) {
        JsonObject copy = object.deepCopy();
        for (String key : pictureKeys) {
            if (copy.has(key)) {
                copy.addProperty(key, mFiles.url(State.str(copy, key)));
            }
        }
        return copy;
    }

    /** Copies of the array's objects, each with its picture fields as URLs and the extra property set. */
    JsonArray copies(JsonArray array, String extraKey, String extraValue, String... pictureKeys) {
        JsonArray copies = new JsonArray();
        for (JsonElement element : array) {
            JsonObject copy = withUrls(element.getAsJsonObject(), pictureKeys);
            if (extraKey != null) {
                copy.addProperty(extraKey, extraValue);
            }
            copies.add(copy);
        }
        return copies;
    }

    /** Removes the first object whose key holds the value; false when there is none. */
    static boolean remove(JsonArray array, String key, String value) {
        JsonObject found = State.find(array, key, value);
        return found != null && array.remove(found);
    }
}
