/*
 * Carries one lock account record tied to a landlord id as six String fields with plain getters
 * and setters. Nothing is validated or derived, and every field is null until set.
 */
package com.melmenia.homestay.lykj_library.bean;

public class JuShuBean extends BaseBean {
    private String lockUserId;
    private String landlordId;
    private String lockUser;
    private String lockPsd;
    private String lockType;
    /**
     * A single free-form String that this class never parses, so its layout is decided by the code
     * that writes and reads it.
     */
    private String otherParams;

    public String getLockUserId() {
        return lockUserId;
    }

    public void setLockUserId(String lockUserId) {
        this.lockUserId = lockUserId;
    }

    public String getLandlordId() {
        return landlordId;
    }

    public void setLandlordId(String landlordId) {
        this.landlordId = landlordId;
    }

    public String getLockUser() {
        return lockUser;
    }

    public void setLockUser(String lockUser) {
        this.lockUser = lockUser;
    }

    public String getLockPsd() {
        return lockPsd;
    }

    public void setLockPsd(String lockPsd) {
        this.lockPsd = lockPsd;
    }

    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public String getOtherParams() {
        return otherParams;
    }

    public void setOtherParams(String otherParams) {
        this.otherParams = otherParams;
    }
}
