/*
 * Groups the pricing figures for a listing: online payment, offline payment, deposit and cleaning
 * fee as strings, plus a list of RoomList entries with per-day prices. The getters and setters
 * store and hand back the same references, so getPriceList returns exactly the list that was set,
 * or null if none was.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.util.List;

/**
 *        房源价格详情实体类
 */

public class WPriceDetailBean extends BaseBean {

    /**
     * 线上支付
     */
    private String onlinePayment;
    /**
     * 线下支付
     */
    private String offlinePayment;

    /**
     * 押金
     */
    private String pledge;

    /**
     * 清扫费
     */
    private String clear;

    /**
     * 每天价格表
     */
    private List<RoomList> priceList;

    public String getOnlinePayment() {
        return onlinePayment;
    }

    public void setOnlinePayment(String onlinePayment) {
        this.onlinePayment = onlinePayment;
    }

    public String getOfflinePayment() {
        return offlinePayment;
    }

    public void setOfflinePayment(String offlinePayment) {
        this.offlinePayment = offlinePayment;
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public String getPledge() {
        return pledge;
    }

    public void setPledge(String pledge) {
        this.pledge = pledge;
    }

    /**
     * No copy is made, so a caller that adds to or removes from the returned list changes this
     * object's price list as well.
     */
    public List<RoomList> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<RoomList> priceList) {
        this.priceList = priceList;
    }
}
