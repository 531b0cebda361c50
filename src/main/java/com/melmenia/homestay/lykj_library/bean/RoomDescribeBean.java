/*
 * Carries the text that describes one room: an id plus title, introduction, traffic and
 * surroundings strings, each with a bare getter and setter. Nothing is validated or derived, so a
 * caller gets back exactly the reference it last set, including null for a field that was never
 * set.
 */
package com.melmenia.homestay.lykj_library.bean;

public class RoomDescribeBean extends BaseBean{

    /**
     *   房间描述id

     */

   private String roomDescribeId;

    /**
     * 标题

     */

   private String roomDescribeTitle;

    /**
     * 房间简介

     */

   private String roomDescribeIntroduce;

    /**
     * 交通

     */

   private String roomDescribeTraffic;

    /**
     * 周边

     */

   private String roomDescribePeriphery;

    /**
     * Every accessor in this class is a plain field read or write. None trims, copies or defaults
     * its value, so an empty string stays empty and is not turned into null.
     */
    public String getRoomDescribeId() {
        return roomDescribeId;
    }

    public void setRoomDescribeId(String roomDescribeId) {
        this.roomDescribeId = roomDescribeId;
    }

    public String getRoomDescribeTitle() {
        return roomDescribeTitle;
    }

    public void setRoomDescribeTitle(String roomDescribeTitle) {
        this.roomDescribeTitle = roomDescribeTitle;
    }

    public String getRoomDescribeIntroduce() {
        return roomDescribeIntroduce;
    }

    public void setRoomDescribeIntroduce(String roomDescribeIntroduce) {
        this.roomDescribeIntroduce = roomDescribeIntroduce;
    }

    public String getRoomDescribeTraffic() {
        return roomDescribeTraffic;
    }

    public void setRoomDescribeTraffic(String roomDescribeTraffic) {
        this.roomDescribeTraffic = roomDescribeTraffic;
    }

    public String getRoomDescribePeriphery() {
        return roomDescribePeriphery;
    }

    public void setRoomDescribePeriphery(String roomDescribePeriphery) {
        this.roomDescribePeriphery = roomDescribePeriphery;
    }
}
