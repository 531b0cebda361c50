/*
 * Holds four amounts as Strings (clear, onlinePayment, offlinePayment and pledge) plus a list of
 * OrderPriceBean entries. No total is computed and nothing checks that the parts agree with the
 * list. The list is stored and returned by reference, and unset members read as null.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.util.List;

public class PriceDetailBean extends BaseBean {

    /**
     * The amounts are text, so adding them up first needs parsing; for example, new
     * BigDecimal("80").add(new BigDecimal("20")) gives 100, and a null or non-numeric value
     * throws.
     */
    private String clear;
    private String onlinePayment;
    private String offlinePayment;
    private String pledge;
    private List<OrderPriceBean> priceList;

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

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

    public String getPledge() {
        return pledge;
    }

    public void setPledge(String pledge) {
        this.pledge = pledge;
    }

    public List<OrderPriceBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<OrderPriceBean> priceList) {
        this.priceList = priceList;
    }

}
