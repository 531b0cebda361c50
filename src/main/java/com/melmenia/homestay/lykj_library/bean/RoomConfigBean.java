/*
 * Holds one room facility record as three string fields: an id, a name and an English name. Each
 * field has a getter and setter that store or return the value with no checks, so null or empty
 * values pass through unchanged.
 */
package com.melmenia.homestay.lykj_library.bean;

public class RoomConfigBean extends BaseBean{

    /**
     * 房间设施id
     */

    private String roomFacilitiesId;

    /**
     * 房间设施名称
     */

    private String roomFacilitiesNmae;

    /**
     * 房间设施英文名
     */
    private String roomFacilitiesEnglishName;

    public String getRoomFacilitiesId() {
        return roomFacilitiesId;
    }

    public void setRoomFacilitiesId(String roomFacilitiesId) {
        this.roomFacilitiesId = roomFacilitiesId;
    }

    /**
     * The accessor pair keeps the field spelling roomFacilitiesNmae, so any code that maps data to
     * this object by property name must use that spelling exactly.
     */
    public String getRoomFacilitiesNmae() {
        return roomFacilitiesNmae;
    }

    public void setRoomFacilitiesNmae(String roomFacilitiesNmae) {
        this.roomFacilitiesNmae = roomFacilitiesNmae;
    }

    public String getRoomFacilitiesEnglishName() {
        return roomFacilitiesEnglishName;
    }

    public void setRoomFacilitiesEnglishName(String roomFacilitiesEnglishName) {
        this.roomFacilitiesEnglishName = roomFacilitiesEnglishName;
    }
}
