/*
 * Read-only lock found under a lock platform account, with its type code, binding state and owning
 * landlord, all as strings.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 锁平台账号下查到的一把锁。
 */
public class QueryLockBean extends BaseBean {

    private String lockId;//锁id
    private String lockName;//锁名称
    private String lockType;//1青柠 2榉树
    private String lockStatus;//"true"为已绑定
    private String landlordId;//房东id

    public String getLockId() {
        return lockId;
    }

    public String getLockName() {
        return lockName;
    }

    public String getLockType() {
        return lockType;
    }

    /**
     * The status is text, so any value other than "true", null included, means the lock is not
     * bound.
     */
    public String getLockStatus() {
        return lockStatus;
    }

    public String getLandlordId() {
        return landlordId;
    }
}
