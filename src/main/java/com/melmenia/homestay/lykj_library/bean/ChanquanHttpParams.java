/*
 * Groups a room id, its ownership-certificate number and a proof-file value for one request, all
 * as plain strings.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.io.Serializable;

/**
 * Implements Serializable directly with no serialVersionUID, so the runtime derives one from the
 * class shape.
 */
public class ChanquanHttpParams implements Serializable {
    private String roomId;//房屋id
    private String roomOwnNo;//房屋产权证编号
    private String roomOwnFile;//产权证明题目

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomOwnNo() {
        return roomOwnNo;
    }

    public void setRoomOwnNo(String roomOwnNo) {
        this.roomOwnNo = roomOwnNo;
    }

    public String getRoomOwnFile() {
        return roomOwnFile;
    }

    public void setRoomOwnFile(String roomOwnFile) {
        this.roomOwnFile = roomOwnFile;
    }
}
