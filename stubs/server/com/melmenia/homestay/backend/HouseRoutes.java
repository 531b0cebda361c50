// Backend stand-in (test code): a landlord's houses: lists, publishing, the house's details,
// pictures, beds, description, facilities, certificate, type and address, and review status.
package com.melmenia.homestay.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The room/* endpoints about houses. roomStatus: 1 已上架, 2 审核未通过, 3 审核中, 4 待完善,
 * 5 待提交审核, 6 已下架, 7 被平台下架. The title (roomDescribe.roomDescribeTitle) is also
 * answered as roomName, and the area (roomInfo.area) also at the top level.
 */
class HouseRoutes extends Routes {
    private static final int PAGE_SIZE = 3;
    private static final String[] ROOM_INFO = {"chamberNumber", "hallNumber", "bathroomNumber", "kitchenNumber",
            "balconyNumber", "eligiblePopulation", "maxPopulation", "similarRoomNumber", "area"};
    private static final String[] DESCRIBE = {"roomDescribeTitle", "roomDescribeIntroduce", "roomDescribeTraffic", "roomDescribePeriphery"};

    HouseRoutes(State state, FileStore files) {
        super(state, files);
    }

    @Override
    void register(Map<String, Handler> routes) {
        String room = LANDLORD_WEB + "room/";
        routes.put(room + "roomList", this::roomList);
        routes.put(room + "createRoom", this::createRoom);
        routes.put(room + "getRoom", r -> detail(house(r)));
        routes.put(room + "roomTypeList", r -> mState.mRoomTypes);
        routes.put(room + "updateRoomTypeRental", this::updateTypeRental);
        routes.put(room + "deleteRoom", r -> {
            mState.mHouses.remove(house(r));
            return Reply.ok(null, "房源已删除");
        });
        routes.put(room + "submitExamineRoom", r -> changeStatus(r, Arrays.asList(2, 4, 5), 3, "已提交审核"));
        routes.put(room + "shelvesRoom", r -> changeStatus(r, Arrays.asList(6, 7), 1, "房源已上架"));
        routes.put(room + "offShelfRoom", r -> changeStatus(r, Arrays.asList(1), 6, "房源已下架"));
        routes.put(room + "updateRoomInfo", this::updateInfo);
        routes.put(room + "getRoomBedList", r -> {
            JsonObject house = house(r);
            return Reply.page(State.list(copies(house.getAsJsonArray("beds"), "roomId", State.str(house, "roomId"))), r.get("page"), PAGE_SIZE);
        });
        routes.put(room + "updateRoomBed", this::saveBed);
        routes.put(room + "deleteRoomBed", this::deleteBed);
        routes.put(room + "updateRoomDescribe", this::updateDescribe);
        routes.put(room + "getRoomFacilities", r -> mState.mFacilities);
        routes.put(room + "updateRoomFacilities", this::updateFacilities);
        routes.put(room + "updateRoomOwn", this::updateOwn);
        routes.put(room + "roomUploadFile", r -> upload(r, "imgList", "imgId", "IM", "imgUrl", 0));
        routes.put(room + "deleteRoomFileImg", r -> deletePicture(house(r), "imgList", "imgId", r.get("imgId")));
        routes.put(room + "roomPresentSituation", r -> upload(r, "presentPictures", "roomPresentSituationId", "PS", "roomPresentSituationImgUrl", 9));
        routes.put(room + "getRoomPSList", r -> {
            JsonObject house = house(r);
            return copies(house.getAsJsonArray("presentPictures"), "roomId", State.str(house, "roomId"), "roomPresentSituationImgUrl");
        });
        routes.put(room + "deleteRoomPS", this::deletePresentPicture);
        routes.put(room + "roomAdressList", this::addresses);
        routes.put(room + "updateRoomAddress", this::updateAddress);
    }

    private JsonObject house(Request r) {
        return mState.house(r.need("roomId", "房源不存在"));
    }

    private static JsonObject part(JsonObject house, String name) {
        return house.getAsJsonObject(name);
    }

    /** The house as a list row (HouseBean): flat fields only. */
    private JsonObject row(JsonObject house) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"roomId", "landlordId", "roomStatus", "roomStatusMessage", "roomTypeId", "rentalId",
                "isLimemory", "roomCityId", "roomAddress", "longitude", "latitude", "roomFacilitiesIds"}) {
            if (house.has(key)) {
                row.add(key, house.get(key));
            }
        }
        JsonObject info = part(house, "roomInfo");
        row.addProperty("roomName", State.str(part(house, "roomDescribe"), "roomDescribeTitle"));
        row.addProperty("roomInfoId", State.str(info, "roomInfoId"));
        row.addProperty("roomDescribeId", State.str(part(house, "roomDescribe"), "roomDescribeId"));
        row.addProperty("roomPriceRuleId", State.str(part(house, "roomPriceRule"), "priceRuleId"));
        row.addProperty("normalPrice", String.valueOf(State.num(part(house, "roomPriceRule"), "normalPrice")));
        JsonObject type = State.find(mState.mRoomTypes, "id", State.str(house, "roomTypeId"));
        JsonObject rental = State.find(mState.mRentalModes, "id", State.str(house, "rentalId"));
        row.addProperty("roomTypeName", type == null ? null : State.str(type, "name"));
        row.addProperty("rentalName", rental == null ? null : State.str(rental, "name"));
        for (String key : new String[]{"area", "chamberNumber", "eligiblePopulation", "maxPopulation"}) {
            row.addProperty(key, State.num(info, key));
        }
        row.addProperty("bedNumber", bedNumber(house));
        JsonArray urls = new JsonArray();
        for (JsonObject image : State.list(house.getAsJsonArray("imgList"))) {
            urls.add(mFiles.url(State.str(image, "imgUrl")));
        }
        row.add("roomImgUrl", urls);
        row.addProperty("imgUrls", urls.size() > 0 ? urls.get(0).getAsString() : null);
        return row;
    }

    private static int bedNumber(JsonObject house) {
        int beds = 0;
        for (JsonObject bed : State.list(house.getAsJsonArray("beds"))) {
            beds += State.num(bed, "number");
        }
        return beds;
    }

    /** The house's full details (HouseDetailBean). */
    private JsonObject detail(JsonObject house) {
        String roomId = State.str(house, "roomId");
        JsonObject detail = row(house);
        detail.addProperty("roomOwnNo", State.str(house, "roomOwnNo"));
        detail.addProperty("roomOwnImg", mFiles.url(State.str(house, "roomOwnImg")));
        // A draft (4, never submitted) has no public page yet, so no QR code to share.
        detail.addProperty("roomQRCode", State.num(house, "roomStatus") == 4 ? null : mFiles.url("qr-" + roomId + ".png"));
        JsonObject info = withUrls(part(house, "roomInfo"), "roomStructureImg");
        info.addProperty("bedNumber", bedNumber(house));
        detail.add("roomInfo", info);
        detail.add("roomBed", copies(house.getAsJsonArray("beds"), "roomId", roomId));
        detail.add("roomDescribe", part(house, "roomDescribe").deepCopy());
        for (String key : new String[]{"roomDescribeIntroduce", "roomDescribeTraffic", "roomDescribePeriphery"}) {
            detail.addProperty(key, State.str(part(house, "roomDescribe"), key));
        }
        detail.add("roomPriceRule", part(house, "roomPriceRule").deepCopy());
        detail.add("imgList", copies(house.getAsJsonArray("imgList"), null, null, "imgUrl"));
        detail.add("smartKeyInfoList", house.getAsJsonArray("locks").deepCopy());
        JsonArray facilities = new JsonArray();
        String ids = State.str(house, "roomFacilitiesIds");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            facilities.add(mState.mFacilities.get(Integer.parseInt(id.trim()) - 1));
        }
        detail.add("roomFacilities", facilities);
        return detail;
    }

    /** Houses on sale (roomStatus "1") or not on sale ("2"), a page at a time. */
    private Object roomList(Request r) {
        String landlordId = r.need("landlordId", "请先登录");
        boolean onSale = "1".equals(r.need("roomStatus", "请选择房源状态"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject house : State.list(mState.mHouses)) {
            if (landlordId.equals(State.str(house, "landlordId")) && onSale == (State.num(house, "roomStatus") == 1)) {
                rows.add(row(house));
            }
        }
        return Reply.page(rows, r.get("page"), PAGE_SIZE);
    }

    /** A new house, to be completed (待完善), listed first, with its room info, description and price rule. */
    private Object createRoom(Request r) {
        JsonObject landlord = mState.landlord(r.need("landlordId", "请先登录"));
        if (State.str(landlord, "landlordIdCardsInfoId") == null) {
            throw new Reply.Failure("请您实名认证后发布房源");
        }
        JsonObject house = new JsonObject();
        String roomId = mState.newId("R");
        house.addProperty("roomId", roomId);
        house.addProperty("landlordId", State.str(landlord, "userId"));
        house.addProperty("roomStatus", 4);
        house.addProperty("isLimemory", 0);
        typeAndRental(house, r, true);
        address(house, r);
        JsonObject info = new JsonObject();
        info.addProperty("roomInfoId", mState.newId("RI"));
        for (String key : ROOM_INFO) {
            info.addProperty(key, 0);
        }
        house.add("roomInfo", info);
        JsonObject describe = new JsonObject();
        describe.addProperty("roomDescribeId", mState.newId("RD"));
        house.add("roomDescribe", describe);
        house.add("roomPriceRule", PriceRoutes.newRule(mState.newId("PR")));
        for (String list : new String[]{"imgList", "presentPictures", "beds", "locks", "priceDates"}) {
            house.add(list, new JsonArray());
        }
        JsonArray houses = mState.mHouses;
        houses.add(house);
        for (int i = houses.size() - 1; i > 0; i--) {
            houses.set(i, houses.get(i - 1));
        }
        houses.set(0, house);
        mState.makeQrCode(roomId);
        return Reply.ok(row(house), "房源已创建");
    }

    private void typeAndRental(JsonObject house, Request r, boolean needed) {
        String type = needed ? r.need("roomTypeId", "请选择房源类型") : r.get("roomTypeId");
        String rental = needed ? r.need("rentalId", "请选择出租方式") : r.get("rentalId");
        if (type != null) {
            if (State.find(mState.mRoomTypes, "id", type) == null) {
                throw new Reply.Failure("房源类型不存在");
            }
            house.addProperty("roomTypeId", Integer.parseInt(type));
        }
        if (rental != null) {
            if (State.find(mState.mRentalModes, "id", rental) == null) {
                throw new Reply.Failure("出租方式不存在");
            }
            house.addProperty("rentalId", rental);
        }
    }

    private void address(JsonObject house, Request r) {
        String city = r.need("roomCityId", "请选择城市");
        if (State.find(mState.mCities, "code", city) == null) {
            throw new Reply.Failure("城市不存在");
        }
        house.addProperty("roomCityId", Integer.parseInt(city));
        house.addProperty("longitude", r.need("longitude", "请在地图上选择位置"));
        house.addProperty("latitude", r.need("latitude", "请在地图上选择位置"));
        house.addProperty("roomAddress", r.need("roomAddress", "请输入详细地址"));
        house.addProperty("areaName", r.get("areaName"));
        if (r.get("houseNumber") != null) {
            house.addProperty("houseNumber", r.get("houseNumber"));
        }
    }

    /** Type and/or rental mode, or the 优享 flag (isLimemory 1/0). */
    private Object updateTypeRental(Request r) {
        JsonObject house = house(r);
        typeAndRental(house, r, false);
        Integer lime = r.number("isLimemory");
        if (lime != null) {
            house.addProperty("isLimemory", lime == 1 ? 1 : 0);
        }
        return Reply.ok(row(house), "修改成功");
    }

    private Object changeStatus(Request r, List<Integer> from, int to, String msg) {
        JsonObject house = house(r);
        if (!from.contains(State.num(house, "roomStatus"))) {
            throw new Reply.Failure("房源当前状态不能进行此操作");
        }
        house.addProperty("roomStatus", to);
        house.remove("roomStatusMessage");
        return Reply.ok(null, msg);
    }

    /** Layout counts, capacity, identical rooms or area (one or more a call), or the floor plan picture. */
    private Object updateInfo(Request r) {
        JsonObject info = part(house(r), "roomInfo");
        Request.Part plan = r.file("roomStructureFile");
        if (plan != null) {
            info.addProperty("roomStructureImg", mFiles.upload(plan));
        }
        for (String key : ROOM_INFO) {
            Integer value = r.number(key);
            if (value != null && value < 0) {
                throw new Reply.Failure("参数格式错误：" + key);
            }
            if (value != null) {
                info.addProperty(key, value);
            }
        }
        return Reply.ok(null, plan != null ? "上传成功" : "修改成功");
    }

    /** Adds a bed, or edits the one named by roomBedId; answers the house's beds. */
    private Object saveBed(Request r) {
        String bedId = r.get("roomBedId");
        JsonObject house = house(r);
        JsonObject bed = bedId == null ? new JsonObject() : State.find(house.getAsJsonArray("beds"), "roomBedId", bedId);
        if (bed == null) {
            throw new Reply.Failure("床铺不存在");
        }
        String type = r.need("roomBedType", "请选择床型");
        String length = r.need("length", "请输入床长");
        String width = r.need("width", "请输入床宽");
        Integer number = r.number("number");
        if (number == null || number <= 0) {
            throw new Reply.Failure("请输入床的数量");
        }
        if (bedId == null) {
            bed.addProperty("roomBedId", mState.newId("B"));
            house.getAsJsonArray("beds").add(bed);
        }
        bed.addProperty("roomBedType", type);
        bed.addProperty("length", length);
        bed.addProperty("width", width);
        bed.addProperty("number", number);
        return Reply.ok(copies(house.getAsJsonArray("beds"), "roomId", State.str(house, "roomId")), "保存成功");
    }

    private Object deleteBed(Request r) {
        if (!remove(house(r).getAsJsonArray("beds"), "roomBedId", r.get("roomBedId"))) {
            throw new Reply.Failure("床铺不存在");
        }
        return Reply.ok(null, "删除成功");
    }

    private Object updateDescribe(Request r) {
        JsonObject describe = part(house(r), "roomDescribe");
        for (String key : DESCRIBE) {
            if (r.get(key) != null) {
                describe.addProperty(key, r.get(key).trim());
            }
        }
        return Reply.ok(null, "保存成功");
    }

    private Object updateFacilities(Request r) {
        JsonObject house = house(r);
        String ids = r.need("roomFacilitiesIds", "请选择配套设施");
        for (String id : ids.split(",")) {
            if (!id.trim().matches("\\d+") || Integer.parseInt(id.trim()) < 1 || Integer.parseInt(id.trim()) > mState.mFacilities.size()) {
                throw new Reply.Failure("配套设施不存在：" + id);
            }
        }
        house.addProperty("roomFacilitiesIds", ids);
        return Reply.ok(null, "保存成功");
    }

    /** The property certificate's number and/or picture. */
    private Object updateOwn(Request r) {
        JsonObject house = house(r);
        Request.Part picture = r.file("roomOwnFile");
        if (picture == null && r.get("roomOwnNo") == null) {
            throw new Reply.Failure("请输入产权证号或上传产权证图片");
        }
        if (r.get("roomOwnNo") != null) {
            house.addProperty("roomOwnNo", r.get("roomOwnNo").trim());
        }
        if (picture != null) {
            house.addProperty("roomOwnImg", mFiles.upload(picture));
        }
        return Reply.ok(null, picture != null ? "上传成功" : "设置产权号成功");
    }

    /** Stores the repeated `file` parts as the house's pictures of one kind (at most max, 0 = any). */
    private Object upload(Request r, String list, String idKey, String idPrefix, String urlKey, int max) {
        JsonArray pictures = house(r).getAsJsonArray(list);
        List<Request.Part> parts = r.files("file");
        if (parts.isEmpty()) {
            throw new Reply.Failure("请选择图片");
        }
        if (max > 0 && pictures.size() + parts.size() > max) {
            throw new Reply.Failure("图片最多" + max + "张");
        }
        for (Request.Part part : parts) {
            JsonObject picture = new JsonObject();
            picture.addProperty(idKey, mState.newId(idPrefix));
            picture.addProperty(urlKey, mFiles.upload(part));
            pictures.add(picture);
        }
        return Reply.ok(null, "上传成功");
    }

    private Object deletePicture(JsonObject house, String list, String idKey, String id) {
        if (!remove(house.getAsJsonArray(list), idKey, id)) {
            throw new Reply.Failure("图片不存在");
        }
        return Reply.ok(null, "删除成功");
    }

    private Object deletePresentPicture(Request r) {
        String id = r.need("roomPresentSituationId", "图片不存在");
        for (JsonObject house : State.list(mState.mHouses)) {
            if (State.find(house.getAsJsonArray("presentPictures"), "roomPresentSituationId", id) != null) {
                return deletePicture(house, "presentPictures", "roomPresentSituationId", id);
            }
        }
        throw new Reply.Failure("图片不存在");
    }

    /** The landlord's addresses so far, each listed once with the number of houses at it (roomNumber). */
    private Object addresses(Request r) {
        String landlordId = State.str(mState.landlord(r.need("landlordId", "请先登录")), "userId");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject house : State.list(mState.mHouses)) {
            JsonObject city = State.find(mState.mCities, "code", State.str(house, "roomCityId"));
            if (!landlordId.equals(State.str(house, "landlordId")) || city == null) {
                continue;
            }
            JsonObject address = new JsonObject();
            address.addProperty("pCityName", State.str(city, "pName"));
            address.addProperty("cityName", State.str(city, "name"));
            address.addProperty("areaName", State.str(house, "areaName"));
            address.addProperty("roomAddress", State.str(house, "roomAddress"));
            address.addProperty("longitude", State.str(house, "longitude"));
            address.addProperty("latitude", State.str(house, "latitude"));
            address.addProperty("code", State.str(city, "code"));
            JsonObject row = rows.computeIfAbsent(address.toString(), key -> address);
            row.addProperty("roomNumber", String.valueOf(State.num(row, "roomNumber") + 1));
        }
        return Reply.page(new ArrayList<>(rows.values()), "1", Math.max(1, rows.size()));
    }

    private Object updateAddress(Request r) {
        address(house(r), r);
        return Reply.ok(null, "地址修改成功");
    }
}
