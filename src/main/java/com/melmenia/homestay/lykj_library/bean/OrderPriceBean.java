/*
 * Read-only price for one day of an order's price breakdown, with both values as strings.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 订单价格明细中某一天的价格。
 */
public class OrderPriceBean extends BaseBean {

    private String priceDate;//日期
    private String price;//价格

    public String getPriceDate() {
        return priceDate;
    }

    public String getPrice() {
        return price;
    }
}
