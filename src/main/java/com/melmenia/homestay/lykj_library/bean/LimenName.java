/*
 * Pairs a limename String with a username String through plain getters and setters. Both stay null
 * until set and are never checked.
 */
package com.melmenia.homestay.lykj_library.bean;

public class LimenName extends BaseBean {

    private String limename;
    private String username;

    public String getLimename() {
        return limename;
    }

    public void setLimename(String limename) {
        this.limename = limename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
