/*
 * Read-only saved address as the server sends it: region names, street address, coordinates and
 * city code, plus how many listings use it. There are no setters, so plain Java code can only read
 * the values.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 房东已保存的房源地址。
 */
public class AddressBean extends BaseBean {

    private String roomNumber;//该地址下的房源数
    private String pCityName;//省
    private String cityName;//市
    private String areaName;//区
    private String roomAddress;//详细地址
    private String longitude;//经度
    private String latitude;//纬度
    private String code;//城市编码

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getpCityName() {
        return pCityName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    /**
     * Coordinates are strings and need parsing before any numeric use.
     */
    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getCode() {
        return code;
    }
}
