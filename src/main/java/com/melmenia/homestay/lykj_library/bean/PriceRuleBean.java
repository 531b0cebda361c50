/*
 * Holds one pricing and booking rule: its id, weekend values, behaviour ids, tips and note as
 * Strings, and the money, status, day-limit and guest fields as ints, each with plain accessors
 * and no validation. Because the int fields are primitives, any value never set reads as 0, so a
 * zero deposit and a deposit never filled in look the same. MyHttpParams carries same-named
 * fields, all as Strings. Moving values from here needs String.valueOf, and moving them back needs
 * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
 */
package com.melmenia.homestay.lykj_library.bean;

public class PriceRuleBean extends BaseBean {

    private String priceRuleId;
    /**
     * Money is held as an int, so a fractional amount such as 99.5 cannot be stored, and values
     * are limited to the int range.
     */
    private int deposit;
    /**
     * Status fields accept any int, including negatives, with no range check; 0 is both the
     * default and a possible set value.
     */
    private int depositStatus;
    private int cleaningStatus;
    private int cleaningMoney;
    private int excessStatus;
    private int excessMoney;
    private int unsubscribeRule;
    private int normalPrice;
    /**
     * weekendSetting and weekendPrice are Strings while the other prices are ints, so weekendPrice
     * is not directly comparable with normalPrice without parsing.
     */
    private String weekendSetting;
    private String weekendPrice;

    /**
     * Nothing checks that lestDayNumber is at most maxDayNumber; both start at 0, and a rule with
     * 5 and 2 is stored as given.
     */
    private int lestDayNumber;
    private int maxDayNumber;
    private int reservationDays;
    private int nowReservation;
    /**
     * sex and friends are ints here but Strings in MyHttpParams, where an unset value is null
     * rather than 0.
     */
    private int sex;
    private int friends;
    /**
     * These three Strings have the same type as in MyHttpParams, so they copy across without
     * conversion; an unset one is null here too.
     */
    private String noBehaviorIds;
    private String hiddenTips;
    private String tenantNote;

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

    public String getWeekendPrice() {
        return weekendPrice;
    }

    public void setWeekendPrice(String weekendPrice) {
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

    public String getTenantNote() {
        return tenantNote;
    }

    public void setTenantNote(String tenantNote) {
        this.tenantNote = tenantNote;
    }
}
