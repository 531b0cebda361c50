// Backend stand-in (test code): guests' orders of a landlord's houses, and the earnings from them.
package com.melmenia.homestay.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The order/* endpoints. orderStatus: 1 待确认, 2 待支付, 3 已取消, 4 已支付, 5 入住中, 6 已离店,
 * 7 申诉中, 8 已完成, 9 待评价, 10 已评价, 11 已退款.
 */
class OrderRoutes extends Routes {
    /** The statuses each orderStatusType tab lists (1 = all); index = tab. */
    private static final List<List<Integer>> TABS = Arrays.asList(null, null, Arrays.asList(1), Arrays.asList(2),
            Arrays.asList(4), Arrays.asList(5), Arrays.asList(6, 8, 9, 10), Arrays.asList(3), Arrays.asList(11), Arrays.asList(7));
    /** Orders the guest has paid and not been refunded: they make the landlord's earnings. */
    private static final List<Integer> EARNING = Arrays.asList(4, 5, 6, 7, 8, 9, 10);

    OrderRoutes(State state, FileStore files) {
        super(state, files);
    }

    @Override
    void register(Map<String, Handler> routes) {
        String o = LANDLORD_WEB + "order/";
        routes.put(o + "orderList", this::orderList);
        routes.put(o + "orderListIsPlayMoney", this::earningOrders);
        routes.put(o + "profitMoneyCount", this::earnings);
        routes.put(o + "checkInOrCancel", this::confirm);
        routes.put(o + "appealByLandlord", this::appeal);
        routes.put(o + "orderInfo", r -> order(mState.order(r.need("orderId", "订单不存在")), true));
        routes.put(o + "orderPictureList", this::pictures);
    }

    /** An order as the app reads it; the list leaves out the stay's details and prices. */
    private JsonObject order(JsonObject order, boolean details) {
        JsonObject copy = withUrls(order, "roomImgUrl");
        copy.remove("orderImgs");
        copy.remove("sentLocks");
        if (!details) {
            copy.remove("orderInfo");
        }
        return copy;
    }

    private JsonArray orders(String landlordId, List<Integer> statuses, String isPlayMoney) {
        mState.landlord(landlordId);
        JsonArray rows = new JsonArray();
        for (JsonObject order : State.list(mState.mOrders)) {
            if (landlordId.equals(State.str(order, "landlordId"))
                    && (statuses == null || statuses.contains(State.num(order, "orderStatus")))
                    && (isPlayMoney == null || isPlayMoney.equals(State.str(order, "isPlayMoney")))) {
                rows.add(order(order, false));
            }
        }
        return rows;
    }

    private Object orderList(Request r) {
        Integer tab = r.number("orderStatusType");
        if (tab != null && (tab < 1 || tab >= TABS.size())) {
            throw new Reply.Failure("订单类型不正确");
        }
        return orders(r.need("landlordId", "请先登录"), TABS.get(tab == null ? 1 : tab), null);
    }

    /** Paid orders, all or only those paid out to the landlord (isPlayMoney 1) or not yet (0). */
    private Object earningOrders(Request r) {
        return orders(r.need("landlordId", "请先登录"), EARNING, r.get("isPlayMoney"));
    }

    private Object earnings(Request r) {
        double paidOut = 0;
        double waiting = 0;
        for (JsonObject order : State.list(orders(r.need("landlordId", "请先登录"), EARNING, null))) {
            double money = Double.parseDouble(State.str(order, "payMoney"));
            if ("1".equals(State.str(order, "isPlayMoney"))) {
                paidOut += money;
            } else {
                waiting += money;
            }
        }
        JsonObject income = new JsonObject();
        income.addProperty("countPlayMoney", String.format("%.2f", paidOut + waiting));
        income.addProperty("yesPlayMoney", String.format("%.2f", paidOut));
        income.addProperty("noPlayMoney", String.format("%.2f", waiting));
        return income;
    }

    /** type 1 accepts a booking awaiting confirmation (on to 待支付), type 2 refuses it (已取消). */
    private Object confirm(Request r) {
        JsonObject order = mState.order(r.need("orderId", "订单不存在"));
        String type = r.need("type", "请选择操作");
        if (State.num(order, "orderStatus") != 1) {
            throw new Reply.Failure("订单状态已变更，请刷新");
        }
        if (!type.equals("1") && !type.equals("2")) {
            throw new Reply.Failure("操作不正确");
        }
        order.addProperty("orderStatus", type.equals("1") ? 2 : 3);
        return Reply.ok(null, type.equals("1") ? "已接受预订" : "已拒绝预订");
    }

    /** An appeal on a paid order puts it under appeal (申诉中) with the landlord's text. */
    private Object appeal(Request r) {
        JsonObject order = mState.order(r.need("orderId", "订单不存在"));
        if (r.get("landlordId") != null && !r.get("landlordId").equals(State.str(order, "landlordId"))) {
            throw new Reply.Failure("订单不存在");
        }
        String content = r.need("appealContent", "请输入申诉内容");
        int status = State.num(order, "orderStatus");
        if (status == 7) {
            throw new Reply.Failure("该订单正在申诉中");
        }
        if (!EARNING.contains(status)) {
            throw new Reply.Failure("该订单不能申诉");
        }
        order.addProperty("orderStatus", 7);
        order.addProperty("isAppeal", "1");
        order.addProperty("appealContent", content);
        return Reply.ok(null, "申诉已提交");
    }

    /** The check-in (type 1) and check-out (type 2) photos, and the house's present-situation pictures. */
    private Object pictures(Request r) {
        JsonObject order = mState.order(r.need("orderId", "订单不存在"));
        JsonArray in = new JsonArray();
        JsonArray out = new JsonArray();
        if (order.has("orderImgs")) {
            for (JsonObject image : State.list(order.getAsJsonArray("orderImgs"))) {
                JsonObject copy = withUrls(image, "orderImgUrl");
                copy.addProperty("orderId", State.str(order, "orderId"));
                (State.num(image, "orderImgType") == 1 ? in : out).add(copy);
            }
        }
        JsonObject pictures = new JsonObject();
        pictures.add("orderImgListOn", in);
        pictures.add("orderImgListLeave", out);
        JsonObject house = State.find(mState.mHouses, "roomId", State.str(order, "roomId"));
        pictures.add("roomPresentSituationList", house == null ? new JsonArray()
                : copies(house.getAsJsonArray("presentPictures"), "roomId", State.str(house, "roomId"), "roomPresentSituationImgUrl"));
        return pictures;
    }
}
