/*
 * Read-only city entry: a display name and the code that identifies it.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 城市列表中的一个城市。
 */
public class City extends BaseBean {

    private String name;//名称，如 北京市
    private String code;//城市编码

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
