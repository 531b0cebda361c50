package com.melmenia.homestay.lykj_library.bean;

/**
 * 锁厂商接口返回的设备；device_name 是去掉反斜杠的 unicode 编码（如 u9752u67e0）。
 */
public class LockBean extends BaseBean {

    private String device_id;//设备id
    /**
     * Put a backslash back before each u to read the name.
     */
    private String device_name;//设备名称

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_name() {
        return device_name;
    }
}
