/*
 * House type item with an id and a display name; it is Serializable so it can travel in a Bundle
 * or an Intent extra.
 */
package com.melmenia.homestay.assistant.bean;

import java.io.Serializable;

/**
 * 房源类型（选择房源类型页返回）。
 */
public class IndustryInfo implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
