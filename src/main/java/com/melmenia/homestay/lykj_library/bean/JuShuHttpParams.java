/*
 * Request fields for the smart lock calls. There are setters but no getters, so the values are
 * read only by whatever turns the object into request parameters by field name. Fields that are
 * never set stay null.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 智能锁相关接口的请求参数，字段名即参数名。
 */
public class JuShuHttpParams extends BaseBean {

    private String lockUserId;//锁平台账号id
    private String landlordId;//房东id
    private String lockUser;//锁平台账号
    private String lockPsd;//锁平台密码
    private String lockType;//锁类型，1青柠 2榉树
    /**
     * A single string, so the caller must pack any extra values into it.
     */
    private String otherParams;//其他参数
    private String deviceId;//设备id
    private String deviceName;//设备名称
    private String deviceType;//设备类型
    private String roomId;//房间id

    public void setLockUserId(String lockUserId) {
        this.lockUserId = lockUserId;
    }

    public void setLandlordId(String landlordId) {
        this.landlordId = landlordId;
    }

    public void setLockUser(String lockUser) {
        this.lockUser = lockUser;
    }

    public void setLockPsd(String lockPsd) {
        this.lockPsd = lockPsd;
    }

    /**
     * Takes the lock type code as text, such as "1", in the same form as QueryLockBean's lockType.
     */
    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public void setOtherParams(String otherParams) {
        this.otherParams = otherParams;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
