// Backend stand-in (test code): a house's price rule and its dated prices (the price calendar).
package com.melmenia.homestay.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** room/updateRoomPriceRule, room/getRoomPriceDate, room/updateRoomPriceDate. */
class PriceRoutes extends Routes {
    private static final String[] NUMBERS = {"normalPrice", "weekendPrice", "deposit", "depositStatus", "cleaningStatus",
            "cleaningMoney", "excessStatus", "excessMoney", "unsubscribeRule", "lestDayNumber", "maxDayNumber",
            "reservationDays", "nowReservation", "sex", "friends"};
    private static final String[] TEXTS = {"weekendSetting", "noBehaviorIds", "hiddenTips", "tenantNote"};

    PriceRoutes(State state, FileStore files) {
        super(state, files);
    }

    /** The rule a new house starts with: no price yet, no deposit, flexible cancellation, 1-30 nights. */
    static JsonObject newRule(String priceRuleId) {
        JsonObject rule = new JsonObject();
        rule.addProperty("priceRuleId", priceRuleId);
        for (String key : NUMBERS) {
            rule.addProperty(key, 0);
        }
        rule.addProperty("depositStatus", 2);
        rule.addProperty("unsubscribeRule", 1);
        rule.addProperty("lestDayNumber", 1);
        rule.addProperty("maxDayNumber", 30);
        rule.addProperty("nowReservation", 1);
        rule.addProperty("sex", 3);
        rule.addProperty("friends", 1);
        return rule;
    }

    @Override
    void register(Map<String, Handler> routes) {
        String room = LANDLORD_WEB + "room/";
        routes.put(room + "updateRoomPriceRule", this::updateRule);
        routes.put(room + "getRoomPriceDate", r -> dates(mState.house(r.need("roomId", "房源不存在"))));
        routes.put(room + "updateRoomPriceDate", this::updateDates);
    }

    /** Any of the rule's fields, one editor's worth a call; answers the rule. */
    private Object updateRule(Request r) {
        JsonObject rule = mState.house(r.need("roomId", "房源不存在")).getAsJsonObject("roomPriceRule");
        String ruleId = r.get("priceRuleId");
        if (ruleId != null && !ruleId.equals(State.str(rule, "priceRuleId"))) {
            throw new Reply.Failure("价格规则不存在");
        }
        JsonObject changed = rule.deepCopy();
        for (String key : NUMBERS) {
            Integer value = r.number(key);
            if (value != null && value < 0) {
                throw new Reply.Failure("参数格式错误：" + key);
            }
            if (value != null) {
                changed.addProperty(key, value);
            }
        }
        for (String key : TEXTS) {
            if (r.get(key) != null) {
                changed.addProperty(key, r.get(key));
            }
        }
        if (State.num(changed, "lestDayNumber") > State.num(changed, "maxDayNumber")) {
            throw new Reply.Failure("最少入住天数不能大于最多入住天数");
        }
        for (String key : changed.keySet()) {
            rule.add(key, changed.get(key));
        }
        return Reply.ok(rule, "保存成功");
    }

    private static JsonArray dates(JsonObject house) {
        List<JsonObject> dates = State.list(house.getAsJsonArray("priceDates"));
        dates.sort(Comparator.comparing(date -> State.str(date, "priceDate")));
        JsonArray sorted = new JsonArray();
        for (JsonObject date : dates) {
            sorted.add(date);
        }
        return sorted;
    }

    /**
     * Sets price, rooms left and open (status 1) or closed (2) for each day from startTime to
     * endTime (yyyy-MM-dd); answers the house's whole list of dated prices.
     */
    private Object updateDates(Request r) {
        JsonObject house = mState.house(r.need("roomId", "房源不存在"));
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(r.need("startTime", "请选择日期"));
            end = LocalDate.parse(r.need("endTime", "请选择日期"));
        } catch (DateTimeParseException e) {
            throw new Reply.Failure("日期格式不正确");
        }
        if (end.isBefore(start) || end.isAfter(start.plusDays(366))) {
            throw new Reply.Failure("日期范围不正确");
        }
        String price = r.need("price", "请输入价格");
        if (!price.matches("\\d+(\\.\\d+)?")) {
            throw new Reply.Failure("请输入正确的价格");
        }
        Integer number = r.number("number");
        Integer status = r.number("status");
        if (status != null && status != 1 && status != 2) {
            throw new Reply.Failure("状态不正确");
        }
        JsonArray dates = house.getAsJsonArray("priceDates");
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            JsonObject date = State.find(dates, "priceDate", day.toString());
            if (date == null) {
                date = new JsonObject();
                date.addProperty("priceDateId", mState.newId("PD"));
                date.addProperty("priceDate", day.toString());
                dates.add(date);
            }
            date.addProperty("price", price);
            date.addProperty("number", number != null ? number : State.num(house.getAsJsonObject("roomInfo"), "similarRoomNumber"));
            date.addProperty("status", status != null ? status : 1);
        }
        return Reply.ok(dates(house), "保存成功");
    }
}
