/*
 * Read-only description of one bed, linked to its room by roomId, with the bed's type, size and
 * count.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 房间的一张床。
 */
public class BedBean extends BaseBean {

    private String roomBedId;//床id
    private String roomId;//房间id
    private String roomBedType;//床型
    /**
     * Length and width are strings in metres, such as "1.8", so they must be parsed before any
     * arithmetic.
     */
    private String length;//长（米）
    private String width;//宽（米）
    private String number;//数量

    public String getRoomBedId() {
        return roomBedId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomBedType() {
        return roomBedType;
    }

    public String getLength() {
        return length;
    }

    public String getWidth() {
        return width;
    }

    public String getNumber() {
        return number;
    }
}
