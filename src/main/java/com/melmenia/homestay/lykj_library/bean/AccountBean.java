/*
 * Holds one landlord collection account record: its id, owning landlord, account number, real
 * name, default flag and creation time. It is serializable through BaseBean.
 */
package com.melmenia.homestay.lykj_library.bean;

public class AccountBean extends BaseBean {

    private String collectionAccountId;
    private String landlordId;
    private String landlordAccountNumber;
    private String landlordRealName;
    /**
     * Only the value 1 means default. An unset field stays 0, so a record built without
     * setIsDefault counts as not default.
     */
    private int isDefault;//0不需要默认，1需要
    private String createTime;
    /**
     * Turns the int flag into a boolean by exact comparison with 1; for example, isDefault 1 gives
     * true, while 0 or 2 give false.
     */
    public boolean getDefaultag() {
        return isDefault == 1;
    }

    public String getCollectionAccountId() {
        return collectionAccountId;
    }

    public void setCollectionAccountId(String collectionAccountId) {
        this.collectionAccountId = collectionAccountId;
    }

    public String getLandlordAccountNumber() {
        return landlordAccountNumber;
    }

    public void setLandlordAccountNumber(String landlordAccountNumber) {
        this.landlordAccountNumber = landlordAccountNumber;
    }

    public String getLandlordRealName() {
        return landlordRealName;
    }

    public void setLandlordRealName(String landlordRealName) {
        this.landlordRealName = landlordRealName;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getLandlordId() {
        return landlordId;
    }

    public void setLandlordId(String landlordId) {
        this.landlordId = landlordId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
