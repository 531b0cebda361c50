/*
 * Holds one set of booking and pricing rules for a house as plain mutable fields. Each field has
 * its own getter and setter, with no checks and no derived values. Money, flag and count values
 * are ints, so an unset one reads as 0. weekendSetting, noBehaviorIds, hiddenTips and tenantNote
 * are Strings, so an unset one reads as null.
 */
package com.melmenia.homestay.lykj_library.bean;

public class HouseRuleBean extends BaseBean {
    private String priceRuleId;
    /**
     * The amount is stored apart from depositStatus, and setting one never changes the other, so
     * readers must look at both.
     */
    private int deposit;//押金
    private int depositStatus;//是否需要押金
    /**
     * As with the deposit, cleaningStatus and cleaningMoney are independent, so a nonzero
     * cleaningMoney with a zero status is stored as given; the excess pair below behaves the same
     * way.
     */
    private int cleaningStatus;//是否有保洁费
    private int cleaningMoney;//保洁费
    private int excessStatus;//是否有超员费
    private int excessMoney;//超员费
    private int normalPrice;//平时价格
    /**
     * Kept as a String while weekendPrice is an int. This class never interprets it, so its format
     * is set by whoever fills it.
     */
    private String weekendSetting;//周末设置
    private int weekendPrice;//周末价格
    private int unsubscribeRule;//退订规则
    /**
     * No setter compares lestDayNumber with maxDayNumber, so a minimum above the maximum, for
     * example 5 and 3, is stored unchanged. Callers that rely on the range must check it.
     */
    private int lestDayNumber;//最少天数
    private int maxDayNumber;//最多天数
    private int reservationDays;//提前预定（几天）
    private int nowReservation;//提前预定当日
    private int sex;//入住性别
    private int friends;//入住朋友同事
    /**
     * Held as one String rather than a list; any splitting into separate ids has to be done by the
     * code that reads it.
     */
    private String noBehaviorIds;//不准出现的行为
    private String hiddenTips;

    public String getPriceRuleId() {
        return priceRuleId;
    }

    public void setPriceRuleId(String priceRuleId) {
        this.priceRuleId = priceRuleId;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public int getCleaningStatus() {
        return cleaningStatus;
    }

    public void setCleaningStatus(int cleaningStatus) {
        this.cleaningStatus = cleaningStatus;
    }

    public int getCleaningMoney() {
        return cleaningMoney;
    }

    public void setCleaningMoney(int cleaningMoney) {
        this.cleaningMoney = cleaningMoney;
    }

    public int getExcessStatus() {
        return excessStatus;
    }

    public void setExcessStatus(int excessStatus) {
        this.excessStatus = excessStatus;
    }

    public int getExcessMoney() {
        return excessMoney;
    }

    public void setExcessMoney(int excessMoney) {
        this.excessMoney = excessMoney;
    }

    public int getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(int normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getWeekendSetting() {
        return weekendSetting;
    }

    public void setWeekendSetting(String weekendSetting) {
        this.weekendSetting = weekendSetting;
    }

    public int getWeekendPrice() {
        return weekendPrice;
    }

    public void setWeekendPrice(int weekendPrice) {
        this.weekendPrice = weekendPrice;
    }

    public int getUnsubscribeRule() {
        return unsubscribeRule;
    }

    public void setUnsubscribeRule(int unsubscribeRule) {
        this.unsubscribeRule = unsubscribeRule;
    }

    public int getLestDayNumber() {
        return lestDayNumber;
    }

    public void setLestDayNumber(int lestDayNumber) {
        this.lestDayNumber = lestDayNumber;
    }

    public int getMaxDayNumber() {
        return maxDayNumber;
    }

    public void setMaxDayNumber(int maxDayNumber) {
        this.maxDayNumber = maxDayNumber;
    }

    public int getReservationDays() {
        return reservationDays;
    }

    public void setReservationDays(int reservationDays) {
        this.reservationDays = reservationDays;
    }

    public int getNowReservation() {
        return nowReservation;
    }

    public void setNowReservation(int nowReservation) {
        this.nowReservation = nowReservation;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public String getNoBehaviorIds() {
        return noBehaviorIds;
    }

    public void setNoBehaviorIds(String noBehaviorIds) {
        this.noBehaviorIds = noBehaviorIds;
    }

    public String getHiddenTips() {
        return hiddenTips;
    }

    public void setHiddenTips(String hiddenTips) {
        this.hiddenTips = hiddenTips;
    }

    /**
     * Reads tenantNote, which is declared at the end of the class. Field order does not matter in
     * Java, so this accessor works like the others.
     */
    public String getTenantNote() {
        return tenantNote;
    }

    public void setTenantNote(String tenantNote) {
        this.tenantNote = tenantNote;
    }

    /**
     * Stays null until setTenantNote is called, like the other String fields.
     */
    private String tenantNote;
}
