/*
 * Read-only smart lock bound to a room; LockDeviceBean reuses it unchanged.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 绑定在房间上的智能锁。
 */
public class KeyBeanwd extends BaseBean {

    private String deviceId;//设备id
    private String deviceName;//设备名称
    private String deviceType;//"1"为青柠，其他为榉树

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The type is text, so it must be compared with the string "1", not the number.
     */
    public String getDeviceType() {
        return deviceType;
    }
}
