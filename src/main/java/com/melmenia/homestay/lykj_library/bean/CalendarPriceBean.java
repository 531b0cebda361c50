/*
 * Read-only price for one calendar day of a room, with the bookable room count and a status code.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 价格日历中某一天的价格。
 */
public class CalendarPriceBean extends BaseBean {

    private String priceDateId;//日期价格id
    private String priceDate;//日期 yyyy-MM-dd
    private String price;//价格
    private String number;//可订房间数
    private int status;//1为自定义价格，其他为不可订

    public String getPriceDateId() {
        return priceDateId;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Being an int, an unset status reads as 0, which counts as not bookable.
     */
    public int getStatus() {
        return status;
    }
}
