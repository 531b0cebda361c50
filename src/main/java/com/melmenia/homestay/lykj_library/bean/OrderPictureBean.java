/*
 * Holds one order image record: its image id, order id and URL as Strings and its type as an int.
 * It adds these to what BaseBean provides, through plain accessors that do no checking.
 */
package com.melmenia.homestay.lykj_library.bean;

public class OrderPictureBean extends BaseBean {

    private String orderImgId;
    private String orderId;
    private String orderImgUrl;
    /**
     * Primitive int, so an unset type reads as 0, which cannot be told apart from an explicit 0.
     */
    private int orderImgType;

    public String getOrderImgId() {
        return orderImgId;
    }

    public void setOrderImgId(String orderImgId) {
        this.orderImgId = orderImgId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderImgUrl() {
        return orderImgUrl;
    }

    public void setOrderImgUrl(String orderImgUrl) {
        this.orderImgUrl = orderImgUrl;
    }

    public int getOrderImgType() {
        return orderImgType;
    }

    public void setOrderImgType(int orderImgType) {
        this.orderImgType = orderImgType;
    }
}
