/*
 * Holds an order's details as Strings plus two lists, and implements Serializable directly rather
 * than extending BaseBean. Besides the plain accessors, getUnsubscribeRuleName maps the numeric
 * unsubscribeRule code to a display label, and toString prints every field.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.io.Serializable;
import java.util.List;

public class MOrderinfo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after recompiling. Changing it makes
     * previously serialized objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5489658107799937530l;
    private String orderInfoId;//订单id
    private String roomPriceId;//房源id
    private String unsubscribeRule;//退订规则  1.灵活  2.中等  3.严格  4.极严
    /**
     * Amounts are Strings, so any arithmetic must parse them first, and the caller must handle a
     * null or non-numeric value.
     */
    private String deposit;//押金
    private String cleaningMoney;//保洁费
    private String excessMoney;//超员费
    private String sumExcessMoney;//超员费总计
    private String maxPopulation;//可入住人数,
    /**
     * This String and the inPeopleName list are separate fields; setting one never updates the
     * other.
     */
    private String inPeopleNames;//可入住人数名字
    private String longitude;
    private String latitude;

    /**
     * Serializing the order also writes this list and its elements, which succeeds only if the
     * elements are serializable.
     */
    private List<RoomList> orderInfoRoomPriceList;//入住时间list
    private List<String> inPeopleName;//名字

    /**
     * Each test puts the constant first, so a null unsubscribeRule falls through without a
     * NullPointerException. For example, "3" returns 严格, while null, "5" or " 1" (with a leading
     * space) return a single space rather than null or an empty string.
     */
    public String getUnsubscribeRuleName() {
        if ("1".equals(unsubscribeRule)) {
            return "灵活";
        } else if ("2".equals(unsubscribeRule)) {
            return "中等";
        } else if ("3".equals(unsubscribeRule)) {
            return "严格";
        } else if ("4".equals(unsubscribeRule)) {
            return "极严";
        } else {
            return " ";
        }
    }

    public String getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(String orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public String getRoomPriceId() {
        return roomPriceId;
    }

    public void setRoomPriceId(String roomPriceId) {
        this.roomPriceId = roomPriceId;
    }

    public String getUnsubscribeRule() {
        return unsubscribeRule;
    }

    public void setUnsubscribeRule(String unsubscribeRule) {
        this.unsubscribeRule = unsubscribeRule;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getCleaningMoney() {
        return cleaningMoney;
    }

    public void setCleaningMoney(String cleaningMoney) {
        this.cleaningMoney = cleaningMoney;
    }

    public String getExcessMoney() {
        return excessMoney;
    }

    public void setExcessMoney(String excessMoney) {
        this.excessMoney = excessMoney;
    }

    public String getSumExcessMoney() {
        return sumExcessMoney;
    }

    public void setSumExcessMoney(String sumExcessMoney) {
        this.sumExcessMoney = sumExcessMoney;
    }

    public String getMaxPopulation() {
        return maxPopulation;
    }

    public void setMaxPopulation(String maxPopulation) {
        this.maxPopulation = maxPopulation;
    }

    public String getInPeopleNames() {
        return inPeopleNames;
    }

    public void setInPeopleNames(String inPeopleNames) {
        this.inPeopleNames = inPeopleNames;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the stored list itself, so any change the caller makes shows up in this object.
     */
    public List<RoomList> getOrderInfoRoomPriceList() {
        return orderInfoRoomPriceList;
    }

    public void setOrderInfoRoomPriceList(List<RoomList> orderInfoRoomPriceList) {
        this.orderInfoRoomPriceList = orderInfoRoomPriceList;
    }

    public List<String> getInPeopleName() {
        return inPeopleName;
    }

    public void setInPeopleName(List<String> inPeopleName) {
        this.inPeopleName = inPeopleName;
    }

    @Override
    public String toString() {
        // Quotes each String field but not the lists, which print through their own toString. A
        // null String appears as 'null' in quotes, which looks the same as the literal text null.
        return "MOrderinfo{" +
                "orderInfoId='" + orderInfoId + '\'' +
                ", roomPriceId='" + roomPriceId + '\'' +
                ", unsubscribeRule='" + unsubscribeRule + '\'' +
                ", deposit='" + deposit + '\'' +
                ", cleaningMoney='" + cleaningMoney + '\'' +
                ", excessMoney='" + excessMoney + '\'' +
                ", sumExcessMoney='" + sumExcessMoney + '\'' +
                ", maxPopulation='" + maxPopulation + '\'' +
                ", inPeopleNames='" + inPeopleNames + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", orderInfoRoomPriceList=" + orderInfoRoomPriceList +
                ", inPeopleName=" + inPeopleName +
                '}';
    }
}
