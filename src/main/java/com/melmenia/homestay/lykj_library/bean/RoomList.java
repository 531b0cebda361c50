/*
 * Holds one dated price entry for a room: a price table id, a date string, a price string and a
 * room price id. It implements Serializable directly with a fixed serialVersionUID, and toString
 * prints all four fields.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.io.Serializable;

public class RoomList implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible changes to
     * this class. Changing the number makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -2518669158097700246L;


    /**
     * 房间价格表Id
     */
    private String priceId;

    /**
     * 日期
     */
    private String date;

    /**
     * 价格
     */
    private String price;

    private String roomPriceId;

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    /**
     * price and date are Strings, so no numeric or date parsing happens here. A value such as
     * "199.00" is stored exactly as given.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getRoomPriceId() {
        return roomPriceId;
    }

    public void setRoomPriceId(String roomPriceId) {
        this.roomPriceId = roomPriceId;
    }

    /**
     * Each field is shown as name='value'. A null field prints as the text null inside the quotes,
     * for example price='null'.
     */
    @Override
    public String toString() {
        return "RoomList{" +
                "priceId='" + priceId + '\'' +
                ", date='" + date + '\'' +
                ", price='" + price + '\'' +
                ", roomPriceId='" + roomPriceId + '\'' +
                '}';
    }
}
