/*
 * Serializable holder of one string, limename, which is read and written only through its getter
 * and setter.
 */
package com.melmenia.homestay.assistant.bean;

import java.io.Serializable;

public class LimeName implements Serializable {

    private static final long serialVersionUID = -8679152698280815652L;
    private String limename;

    public String getLimename() {
        return limename;
    }

    public void setLimename(String limename) {
        this.limename = limename;
    }
}
