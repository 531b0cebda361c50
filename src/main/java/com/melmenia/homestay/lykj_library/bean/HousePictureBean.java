/*
 * Holds a room id and one present-condition picture's static code and image address as plain
 * strings.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * Field for field the same as HouseCurrentPictureBean but a separate type, so a value of one
 * cannot be assigned to the other.
 */
public class HousePictureBean extends BaseBean {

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
