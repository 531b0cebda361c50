/*
 * Pairs a room id with one present-condition picture, held as a static code and an image address,
 * all as plain strings.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * Only field access, with no checks. HousePictureBean has the same three fields, yet neither class
 * extends the other, so the two types are not interchangeable.
 */
public class HouseCurrentPictureBean extends BaseBean {
    private String roomId;
    private String roomPresentSituationId;//临时静态编码
    private String roomPresentSituationImgUrl;//动态编码

    public String getRoomPresentSituationId() {
        return roomPresentSituationId;
    }

    public void setRoomPresentSituationId(String roomPresentSituationId) {
        this.roomPresentSituationId = roomPresentSituationId;
    }

    public String getRoomPresentSituationImgUrl() {
        return roomPresentSituationImgUrl;
    }

    public void setRoomPresentSituationImgUrl(String roomPresentSituationImgUrl) {
        this.roomPresentSituationImgUrl = roomPresentSituationImgUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
