// Backend stand-in (test code): smart locks. The lock platforms (青柠 type 1, 榉树 type 2) are
// played plainly from the seed: the accounts each holds and the devices of each account.
package com.melmenia.homestay.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** lock/* and room/createKeyInfo: platform accounts, their devices, locks bound to houses, keys sent. */
class LockRoutes extends Routes {

    LockRoutes(State state, FileStore files) {
        super(state, files);
    }

    @Override
    void register(Map<String, Handler> routes) {
        String lock = LANDLORD_WEB + "lock/";
        routes.put(lock + "lockUserList", r -> copies(landlord(r).getAsJsonArray("lockUsers"), "landlordId", r.get("landlordId")));
        routes.put(lock + "addLockUser", this::addLockUser);
        routes.put(lock + "deleteLockUser", this::deleteLockUser);
        routes.put(lock + "deviceList", this::deviceList);
        routes.put(lock + "queryLock", this::queryLock);
        routes.put(lock + "addLockByRoom", r -> bind(r, r.need("deviceId", "请选择门锁")));
        // Without a room (lock settings in the profile) it only checks the device is one of the landlord's.
        routes.put(LANDLORD_WEB + "room/createKeyInfo", r -> r.get("roomId") != null ? bind(r, r.need("deviceId", "请选择门锁"))
                : State.find(listOf(devices(landlord(r), null)), "deviceId", r.need("deviceId", "请选择门锁")) != null
                ? Reply.ok(null, "门锁设置成功") : Reply.failure(1, "门锁不存在，请先添加智能锁账号"));
        routes.put(lock + "deleteLockByRoom", this::unbind);
        routes.put(lock + "LockListByRoom", r -> mState.house(r.need("roomId", "房源不存在")).getAsJsonArray("locks"));
        routes.put(lock + "sendKey", this::sendKey);
    }

    private JsonObject landlord(Request r) {
        return mState.landlord(r.need("landlordId", "请先登录"));
    }

    /** Links a platform account the platform knows (user, password, and the extra parameter for 榉树). */
    private Object addLockUser(Request r) {
        JsonObject landlord = landlord(r);
        String user = r.need("lockUser", "请输入用户名");
        String password = r.need("lockPsd", "请输入密码");
        String type = r.need("lockType", "请选择智能锁类型");
        String other = r.get("otherParams");
        if (type.equals("2") && other == null) {
            throw new Reply.Failure("请输入其他参数");
        }
        JsonObject account = platformAccount(type, user);
        if (account == null || !password.equals(State.str(account, "lockPsd"))
                || type.equals("2") && !other.equals(State.str(account, "otherParams"))) {
            throw new Reply.Failure("智能锁账号或密码错误");
        }
        JsonArray lockUsers = landlord.getAsJsonArray("lockUsers");
        for (JsonObject linked : State.list(lockUsers)) {
            if (type.equals(State.str(linked, "lockType")) && user.equals(State.str(linked, "lockUser"))) {
                throw new Reply.Failure("该智能锁账号已添加");
            }
        }
        JsonObject linked = new JsonObject();
        linked.addProperty("lockUserId", mState.newId("LU"));
        linked.addProperty("lockUser", user);
        linked.addProperty("lockPsd", password);
        linked.addProperty("lockType", type);
        linked.addProperty("otherParams", type.equals("2") ? other : null);
        lockUsers.add(linked);
        return Reply.ok(null, "添加成功");
    }

    private JsonObject platformAccount(String type, String user) {
        for (JsonObject account : State.list(mState.mLockPlatforms)) {
            if (type.equals(State.str(account, "lockType")) && user.equals(State.str(account, "lockUser"))) {
                return account;
            }
        }
        return null;
    }

    private Object deleteLockUser(Request r) {
        String id = r.need("lockUserId", "智能锁账号不存在");
        for (JsonObject landlord : State.list(mState.mLandlords)) {
            if (remove(landlord.getAsJsonArray("lockUsers"), "lockUserId", id)) {
                return Reply.ok(null, "删除成功");
            }
        }
        throw new Reply.Failure("智能锁账号不存在");
    }

    /** The devices of the landlord's linked platform accounts (of one type when lockType is given). */
    private List<JsonObject> devices(JsonObject landlord, String type) {
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject linked : State.list(landlord.getAsJsonArray("lockUsers"))) {
            String linkedType = State.str(linked, "lockType");
            JsonObject account = platformAccount(linkedType, State.str(linked, "lockUser"));
            if (account == null || type != null && !type.equals(linkedType)) {
                continue;
            }
            for (JsonObject device : State.list(account.getAsJsonArray("devices"))) {
                JsonObject copy = device.deepCopy();
                copy.addProperty("deviceType", linkedType);
                devices.add(copy);
            }
        }
        return devices;
    }

    /** The devices as the platform lists them (LockBean): device_id, and device_name as "uXXXX" escapes. */
    private Object deviceList(Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject device : devices(landlord(r), r.get("lockType"))) {
            StringBuilder name = new StringBuilder();
            for (char c : State.str(device, "deviceName").toCharArray()) {
                name.append(String.format("u%04x", (int) c));
            }
            JsonObject row = new JsonObject();
            row.addProperty("device_id", State.str(device, "deviceId"));
            row.addProperty("device_name", name.toString());
            rows.add(row);
        }
        return rows;
    }

    /** The devices with whether each is bound ("true") to the room given, or to any house without one. */
    private Object queryLock(Request r) {
        JsonObject landlord = landlord(r);
        String roomId = r.get("roomId");
        JsonArray rows = new JsonArray();
        for (JsonObject device : devices(landlord, r.get("lockType"))) {
            boolean bound = false;
            for (JsonObject house : State.list(mState.mHouses)) {
                bound |= (roomId == null ? State.str(landlord, "userId").equals(State.str(house, "landlordId")) : roomId.equals(State.str(house, "roomId")))
                        && State.find(house.getAsJsonArray("locks"), "deviceId", State.str(device, "deviceId")) != null;
            }
            JsonObject row = new JsonObject();
            row.addProperty("lockId", State.str(device, "deviceId"));
            row.addProperty("lockName", State.str(device, "deviceName"));
            row.addProperty("lockType", State.str(device, "deviceType"));
            row.addProperty("lockStatus", String.valueOf(bound));
            row.addProperty("landlordId", State.str(landlord, "userId"));
            rows.add(row);
        }
        return rows;
    }

    /** Binds one of the landlord's platform devices to the house. */
    private Object bind(Request r, String deviceId) {
        JsonObject house = mState.house(r.need("roomId", "房源不存在"));
        JsonObject device = State.find(listOf(devices(landlord(r), null)), "deviceId", deviceId);
        if (device == null) {
            throw new Reply.Failure("门锁不存在，请先添加智能锁账号");
        }
        JsonArray locks = house.getAsJsonArray("locks");
        if (State.find(locks, "deviceId", deviceId) != null) {
            throw new Reply.Failure("该门锁已绑定此房源");
        }
        locks.add(device);
        return Reply.ok(null, "绑定成功");
    }

    private static JsonArray listOf(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        for (JsonObject object : objects) {
            array.add(object);
        }
        return array;
    }

    private Object unbind(Request r) {
        JsonObject house = mState.house(r.need("roomId", "房源不存在"));
        if (!remove(house.getAsJsonArray("locks"), "deviceId", r.need("deviceId", "请选择门锁"))) {
            throw new Reply.Failure("该门锁未绑定此房源");
        }
        return Reply.ok(null, "解绑成功");
    }

    /** Sends the guest of a paid or checked-in order the keys of locks bound to its house. */
    private Object sendKey(Request r) {
        JsonObject order = mState.order(r.need("orderId", "订单不存在"));
        if (!r.need("landlordId", "请先登录").equals(State.str(order, "landlordId"))) {
            throw new Reply.Failure("订单不存在");
        }
        int status = State.num(order, "orderStatus");
        if (status != 4 && status != 5) {
            throw new Reply.Failure("当前订单不能发送钥匙");
        }
        JsonArray locks = mState.house(State.str(order, "roomId")).getAsJsonArray("locks");
        JsonArray sent = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (String id : r.need("lockId", "请添加设备！").split(",")) {
            JsonObject lock = State.find(locks, "deviceId", id.trim());
            if (lock == null) {
                throw new Reply.Failure("门锁不属于该房源：" + id);
            }
            sent.add(id.trim());
            names.append(names.length() > 0 ? "、" : "").append(State.str(lock, "deviceName"));
        }
        order.add("sentLocks", sent);
        System.out.println("[SMS to " + State.str(order, "contactPhone") + "] 您预订的" + State.str(order, "roomName")
                + "的门锁钥匙已发送：" + names + "，入住期间有效。");
        return Reply.ok(null, "钥匙已发送给房客");
    }
}
