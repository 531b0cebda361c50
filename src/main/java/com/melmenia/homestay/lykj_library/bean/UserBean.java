/*
 * Read-only profile of the signed-in landlord, kept by AppInfo. Several of its string fields act
 * as flags, so screens test them for emptiness or for a fixed value.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 登录的房东信息（AppInfo 保存）。
 */
public class UserBean extends BaseBean {

    private String userId;//房东id
    private String landlordPhone;//手机号
    private String landlordNickName;//昵称
    private String landlordImg;//头像
    /**
     * As an int, an unset sex reads as 0, which is neither of the listed values.
     */
    private int landlordSex;//性别，1男 2女
    private String landlordBirthday;//生日 yyyy-MM-dd
    private String landlordCityName;//所在城市
    /**
     * Null and empty both have to count as not verified, so checks should test both.
     */
    private String landlordIdCardsInfoId;//实名认证id，为空表示未认证
    private String landlordSmartKey;//智能锁设置，为空表示未设置
    /**
     * The flag is a string, so it is compared with "1" as text.
     */
    private String perfect;//资料是否完善，"1"为已完善

    public String getUserId() {
        return userId;
    }

    public String getLandlordPhone() {
        return landlordPhone;
    }

    public String getLandlordNickName() {
        return landlordNickName;
    }

    public String getLandlordImg() {
        return landlordImg;
    }

    public int getLandlordSex() {
        return landlordSex;
    }

    public String getLandlordBirthday() {
        return landlordBirthday;
    }

    public String getLandlordCityName() {
        return landlordCityName;
    }

    public String getLandlordIdCardsInfoId() {
        return landlordIdCardsInfoId;
    }

    public String getLandlordSmartKey() {
        return landlordSmartKey;
    }

    public String getPerfect() {
        return perfect;
    }
}
