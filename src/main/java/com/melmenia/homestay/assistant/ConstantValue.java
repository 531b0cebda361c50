package com.melmenia.homestay.assistant;

/**
 * 运行时的公共值。
 */
public class ConstantValue {
    /**
     * 推送的设备号，登录后上传
     */
    public static String device_id;
}
