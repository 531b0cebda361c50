// Backend stand-in (test code): the platform's data, in memory, seeded from stubs/seed.json.
package com.melmenia.homestay.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Everything the platform holds, as JSON objects shaped like the seed: landlords (with their payout
 * accounts, lock-platform accounts and push tokens), houses (with rooms, beds, pictures, prices and
 * bound locks), guests' orders, the lock platforms' accounts and devices, cities, facilities,
 * house types, rental modes, the app version and the SMS codes sent. Tests read it through the
 * public getters while the server runs (hold the lock: the server answers under it too).
 */
public class State {
    final JsonArray mLandlords;
    final JsonArray mHouses;
    final JsonArray mOrders;
    final JsonArray mCities;
    final JsonArray mFacilities;
    final JsonArray mRoomTypes;
    final JsonArray mRentalModes;
    final JsonArray mLockPlatforms;
    final JsonObject mVersion;
    final List<JsonObject> mFeedbacks = new ArrayList<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Random mRandom = new Random();
    private final FileStore mFiles;
    private int mNextId = 5001;

    State(FileStore files, String seedPath) throws IOException {
        mFiles = files;
        JsonObject seed;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        mLandlords = seed.getAsJsonArray("landlords");
        mHouses = seed.getAsJsonArray("houses");
        mOrders = seed.getAsJsonArray("orders");
        mCities = seed.getAsJsonArray("cities");
        mFacilities = seed.getAsJsonArray("facilities");
        mRoomTypes = seed.getAsJsonArray("roomTypes");
        mRentalModes = seed.getAsJsonArray("rentalModes");
        mLockPlatforms = seed.getAsJsonArray("lockPlatforms");
        mVersion = seed.getAsJsonObject("version");
        // Facility ids are their place in the list, 1..N, which is what the app's grid sends back.
        for (int i = 0; i < mFacilities.size(); i++) {
            mFacilities.get(i).getAsJsonObject().addProperty("roomFacilitiesId", String.valueOf(i + 1));
        }
        drawPictures(seed);
        for (JsonObject house : list(mHouses)) {
            makeQrCode(str(house, "roomId"));
        }
        mFiles.put(str(mVersion, "downFile"), ("安装包 " + str(mVersion, "appVersionName")).getBytes(StandardCharsets.UTF_8));
    }

    /** The last SMS code sent to the phone and not used yet, or null. */
    public synchronized String getSmsCode(String phone) {
        return mSmsCodes.get(phone);
    }

    /** The landlord with this phone (fields as in the seed), or null. */
    public synchronized JsonObject getLandlord(String phone) {
        return find(mLandlords, "landlordPhone", phone);
    }

    public synchronized JsonObject getHouse(String roomId) {
        return find(mHouses, "roomId", roomId);
    }

    public synchronized JsonObject getOrder(String orderId) {
        return find(mOrders, "orderId", orderId);
    }

    /**
     * What ms-appWeb/app/version answers: appVersion, appVersionName, content, update (forced) and
     * downFile (the file name the download is served under); change its properties to offer an update.
     */
    public JsonObject getVersion() {
        return mVersion;
    }

    public synchronized List<JsonObject> getFeedbacks() {
        return new ArrayList<>(mFeedbacks);
    }

    String newId(String prefix) {
        return prefix + (mNextId++);
    }

    /** Makes a 6-digit code for the phone and "sends" it: printed as the message the phone gets. */
    String sendSmsCode(String phone) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mSmsCodes.put(phone, code);
        System.out.println("[SMS to " + phone + "] 您的验证码是 " + code + "，5分钟内有效，请勿泄露。");
        return code;
    }

    /** Refuses a wrong code; a right one is used up. */
    void useSmsCode(String phone, String code) {
        if (code == null) {
            throw new Reply.Failure("请输入验证码");
        }
        if (!code.equals(mSmsCodes.get(phone))) {
            throw new Reply.Failure("验证码错误或已失效");
        }
        mSmsCodes.remove(phone);
    }

    JsonObject landlord(String userId) {
        JsonObject landlord = find(mLandlords, "userId", userId);
        if (landlord == null) {
            throw new Reply.Failure("用户不存在，请重新登录");
        }
        return landlord;
    }

    JsonObject house(String roomId) {
        JsonObject house = find(mHouses, "roomId", roomId);
        if (house == null) {
            throw new Reply.Failure("房源不存在");
        }
        return house;
    }

    JsonObject order(String orderId) {
        JsonObject order = find(mOrders, "orderId", orderId);
        if (order == null) {
            throw new Reply.Failure("订单不存在");
        }
        return order;
    }

    /**
     * The landlord as the app's UserBean reads it. The smart key is the first lock-platform account
     * linked; the profile is complete ("perfect" "1") with a nickname, an avatar, a payout account
     * and a smart key, the four steps of the profile wizard. A "perfect" in the landlord's data is
     * sent instead (JSON null: the reply has no flag).
     */
    JsonObject user(JsonObject landlord) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"userId", "landlordPhone", "landlordNickName", "landlordSex",
                "landlordCityName", "landlordBirthday", "landlordIdCardsInfoId"}) {
            if (landlord.has(key)) {
                user.add(key, landlord.get(key));
            }
        }
        user.addProperty("landlordImg", mFiles.url(str(landlord, "landlordImg")));
        JsonArray lockUsers = landlord.getAsJsonArray("lockUsers");
        String smartKey = lockUsers.size() > 0 ? str(lockUsers.get(0).getAsJsonObject(), "lockUserId") : null;
        user.addProperty("landlordSmartKey", smartKey);
        boolean perfect = str(landlord, "landlordNickName") != null && str(landlord, "landlordImg") != null
                && landlord.getAsJsonArray("accounts").size() > 0 && smartKey != null;
        user.add("perfect", landlord.has("perfect") ? landlord.get("perfect") : new JsonPrimitive(perfect ? "1" : "0"));
        return user;
    }

    /** The house's QR code: a picture of the link that opens the house. */
    void makeQrCode(String roomId) {
        mFiles.qrCode("qr-" + roomId + ".png", "https://api.homestay.example/aiwo/ms-landlordWeb/room/getRoom?roomId=" + roomId);
    }

    /** Draws a placeholder for every picture name (*.png) the seed holds. */
    private void drawPictures(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                drawPictures(entry.getValue());
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                drawPictures(item);
            }
        } else if (element.isJsonPrimitive() && element.getAsString().matches("[\\w-]+\\.png")) {
            mFiles.placeholder(element.getAsString());
        }
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }

    static int num(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : array) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject object : list(array)) {
            if (value != null && value.equals(str(object, key))) {
                return object;
            }
        }
        return null;
    }
}
