/*
 * Stores a flat set of named request values, all Strings except one boolean, each read and written
 * only through its own getter and setter, with no checks, conversions or links between fields. A
 * value stays exactly as set until the same setter is called again. Any field never set reads back
 * as null, except descStatus, which starts as true. Because the fields do not depend on each
 * other, callers may set them in any order and leave unused ones null. Since none is static or
 * transient, every value goes into the object's serialized form.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.io.Serializable;

/**
 * Serializable is only a marker interface here; Java serialization can write every field below
 * because each is a String or a boolean, and both of those serialize.
 */
public class MyHttpParams implements Serializable {
    /**
     * The class places no limits on this or any other String field: null, empty text and any
     * content are stored and returned unchanged.
     */
    private String code;
    private String type;
    private String orderStatusType;
    /**
     * Paging values are text, so a caller holding ints converts them first; for example, page 2
     * and rows 10 are set as "2" and "10". Nothing here checks that they parse as numbers or are
     * positive.
     */
    private String page;
    private String rows;
    /**
     * landlordPhone and landlordPassword are separate from the phone and password fields further
     * down; setting one pair leaves the other as it was.
     */
    private String landlordPhone;
    private String landlordPassword;
    /**
     * Each id field holds its own String reference, and the class never compares ids. So roomId,
     * roomInfoId, roomDescribeId and the other ids can be set independently and may disagree.
     */
    private String imgId;
    private String roomInfoId;
    private String roomId;
    private String rentalId;
    private String roomTypeId;
    private String roomCityId;
    /**
     * Money fields such as deposit, cleaningMoney and excessMoney are Strings here but int in
     * PriceRuleBean. Copying a rule's deposit of 200 into this object gives "200" through
     * String.valueOf. Going the other way, Integer.parseInt throws NumberFormatException on null
     * or non-digit text.
     */
    private String deposit;
    private String orderId;
    private String cleaningMoney;
    private String excessMoney;
    /**
     * weekendSetting and weekendPrice are Strings in PriceRuleBean as well, so those two can be
     * copied across without conversion.
     */
    private String weekendSetting;
    private String weekendPrice;
    private String priceRuleId;
    /**
     * The day-count fields are text here but int in PriceRuleBean, where an unset value reads as
     * 0. Here an unset value reads as null, so code that handles both classes meets two different
     * empty forms.
     */
    private String lestDayNumber;
    private String maxDayNumber;
    private String reservationDays;
    private String nowReservation;
    private String sex;
    private String friends;
    /**
     * noBehaviorIds, roomFacilitiesIds and deviceIds are each a single String despite the plural
     * names; the class neither splits nor joins them, so the text keeps whatever layout the caller
     * gave it.
     */
    private String noBehaviorIds;
    private String hiddenTips;
    private String roomDescribeId;
    private String roomBedType;
    private String roomBedId;
    /**
     * Room, hall, bathroom, kitchen and balcony counts are stored as text, so a value like "-1" or
     * "two" is kept as given. Any numeric check has to happen outside this class.
     */
    private String chamberNumber;
    private String hallNumber;
    private String bathroomNumber;
    private String kitchenNumber;
    private String balconyNumber;
    /**
     * eligiblePopulation and maxPopulation are never compared, so a maximum below the eligible
     * count is accepted as is.
     */
    private String eligiblePopulation;
    private String maxPopulation;
    private String roomPresentSituationId;
    private String roomFacilitiesIds;
    private String roomDescribeTitle;
    private String roomDescribeIntroduce;
    private String roomDescribeTraffic;
    private String roomDescribePeriphery;
    /**
     * roomStatus, status, orderStatusType and type are four independent fields; setting one does
     * not update the others.
     */
    private String roomStatus;
    private String appealContent;
    /**
     * startTime and endTime are plain text with no format or ordering check, so an endTime earlier
     * than startTime, or a blank one, is stored unchanged.
     */
    private String startTime;
    private String endTime;
    private String tenantNote;
    private String status;
    /**
     * The three status fields are Strings here and int in PriceRuleBean. A rule's int status of 1
     * therefore has to be set here as "1".
     */
    private String depositStatus;
    private String cleaningStatus;
    private String excessStatus;
    /**
     * unsubscribeRule is an int in PriceRuleBean and a String here, so it needs the same
     * conversion as the status and money fields.
     */
    private String unsubscribeRule;
    private String collectionAccountId;
    private String landlordRealName;
    private String landlordSex;
    private String birthday;
    private String landlordAboutMe;
    private String landlordCityName;
    private String contactInfo;
    private String feedBackContent;
    /**
     * deviceIds and the deviceId field below are distinct, each with its own accessors; filling
     * one does not fill the other.
     */
    private String deviceIds;
    private String valcode;

    private String deviceId;
    private String houseNumber;
    private String userName;
    private String password;
    private String appKey;
    private String secretKey;
    private String deviceName;
    /**
     * username and userName are two separate fields whose accessors, getUsername and getUserName,
     * differ only in letter case. Setting one leaves the other null or unchanged, so callers must
     * pick the accessor that matches the field they mean.
     */
    private String username;
    private String landlordAccountNumber;
    private String smartKeyId;
    private String landlordNickName;


    private String version;  //终端版本
    private String source;  //来源
    private String phone;
    private String openid;
    private String userLoginName;
    private String areaName;  //所属分区
    private String number;

    /**
     * length and width are text with no unit or numeric check, and the class never combines them
     * with area.
     */
    private String length;
    private String width;

    private String isPlayMoney;   //是否返还定金
    private String roomAddress; //房源位置

    private String isLimemory;//是否小区
    /**
     * Coordinates are kept as text, so the precision is whatever the caller set. Turning them into
     * numbers with Double.parseDouble throws on null or malformed text.
     */
    private String longitude;//经度
    private String latitude;//纬度


    private String landlordId;
    private String limename;//小区名称
    private String area;//面积大小

    /**
     * This is the only primitive field, so it is the only one that can never read back as null; a
     * new instance reports true until setDescStatus(false) is called.
     */
    private boolean descStatus = true;// true描述信息，false 房源备注信息


    /**
     * A boolean getter takes the is prefix, while String flags such as isPlayMoney and isLimemory
     * keep get (getIsPlayMoney, getIsLimemory) because their type is String.
     */
    public boolean isDescStatus() {
        return descStatus;
    }

    /**
     * Nothing else resets this flag, so an instance that is reused for several requests keeps the
     * last value set here, as every other field does too.
     */
    public void setDescStatus(boolean descStatus) {
        this.descStatus = descStatus;
    }

    public String getLimename() {
        return limename;
    }

    public void setLimename(String limename) {
        this.limename = limename;
    }

    public String getValcode() {
        return valcode;
    }

    public void setValcode(String valcode) {
        this.valcode = valcode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserLoginName() {
        return userLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLandlordAccountNumber() {
        return landlordAccountNumber;
    }

    public void setLandlordAccountNumber(String landlordAccountNumber) {
        this.landlordAccountNumber = landlordAccountNumber;
    }

    public String getCollectionAccountId() {
        return collectionAccountId;
    }

    public void setCollectionAccountId(String collectionAccountId) {
        this.collectionAccountId = collectionAccountId;
    }

    public String getLandlordRealName() {
        return landlordRealName;
    }

    public void setLandlordRealName(String landlordRealName) {
        this.landlordRealName = landlordRealName;
    }

    public String getLandlordSex() {
        return landlordSex;
    }

    public void setLandlordSex(String landlordSex) {
        this.landlordSex = landlordSex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLandlordAboutMe() {
        return landlordAboutMe;
    }

    public void setLandlordAboutMe(String landlordAboutMe) {
        this.landlordAboutMe = landlordAboutMe;
    }

    public String getLandlordCityName() {
        return landlordCityName;
    }

    public void setLandlordCityName(String landlordCityName) {
        this.landlordCityName = landlordCityName;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getFeedBackContent() {
        return feedBackContent;
    }

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public String getSmartKeyId() {
        return smartKeyId;
    }

    public void setSmartKeyId(String smartKeyId) {
        this.smartKeyId = smartKeyId;
    }

    public String getLandlordNickName() {
        return landlordNickName;
    }

    public void setLandlordNickName(String landlordNickName) {
        this.landlordNickName = landlordNickName;
    }

    /**
     * Reads only password; landlordPassword is a separate value reached through
     * getLandlordPassword.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppealContent() {
        return appealContent;
    }

    public void setAppealContent(String appealContent) {
        this.appealContent = appealContent;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The price field is declared just below this setter; Java allows members to be used before
     * their declaration, so moving the field changes nothing.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String price;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the raw String rather than a boolean, so callers compare the text themselves; null
     * means the value was never set.
     */
    public String getIsPlayMoney() {
        return isPlayMoney;
    }

    public void setIsPlayMoney(String isPlayMoney) {
        this.isPlayMoney = isPlayMoney;
    }

    public String getOrderStatusType() {
        return orderStatusType;
    }

    public void setOrderStatusType(String orderStatusType) {
        this.orderStatusType = orderStatusType;
    }

    /**
     * normalPrice is declared further down next to similarRoomNumber; the int normalPrice in
     * PriceRuleBean corresponds to this String.
     */
    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getWeekendSetting() {
        return weekendSetting;
    }

    public void setWeekendSetting(String weekendSetting) {
        this.weekendSetting = weekendSetting;
    }

    public String getWeekendPrice() {
        return weekendPrice;
    }

    public void setWeekendPrice(String weekendPrice) {
        this.weekendPrice = weekendPrice;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getCleaningStatus() {
        return cleaningStatus;
    }

    public void setCleaningStatus(String cleaningStatus) {
        this.cleaningStatus = cleaningStatus;
    }

    public String getCleaningMoney() {
        return cleaningMoney;
    }

    public void setCleaningMoney(String cleaningMoney) {
        this.cleaningMoney = cleaningMoney;
    }

    public String getExcessStatus() {
        return excessStatus;
    }

    public void setExcessStatus(String excessStatus) {
        this.excessStatus = excessStatus;
    }

    public String getExcessMoney() {
        return excessMoney;
    }

    public void setExcessMoney(String excessMoney) {
        this.excessMoney = excessMoney;
    }

    public String getUnsubscribeRule() {
        return unsubscribeRule;
    }

    public void setUnsubscribeRule(String unsubscribeRule) {
        this.unsubscribeRule = unsubscribeRule;
    }

    public String getLestDayNumber() {
        return lestDayNumber;
    }

    public void setLestDayNumber(String lestDayNumber) {
        this.lestDayNumber = lestDayNumber;
    }

    public String getMaxDayNumber() {
        return maxDayNumber;
    }

    public void setMaxDayNumber(String maxDayNumber) {
        this.maxDayNumber = maxDayNumber;
    }

    public String getReservationDays() {
        return reservationDays;
    }

    public void setReservationDays(String reservationDays) {
        this.reservationDays = reservationDays;
    }

    public String getNowReservation() {
        return nowReservation;
    }

    public void setNowReservation(String nowReservation) {
        this.nowReservation = nowReservation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFriends() {
        return friends;
    }

    public void setFriends(String friends) {
        this.friends = friends;
    }

    public String getNoBehaviorIds() {
        return noBehaviorIds;
    }

    public void setNoBehaviorIds(String noBehaviorIds) {
        this.noBehaviorIds = noBehaviorIds;
    }

    public String getHiddenTips() {
        return hiddenTips;
    }

    public void setHiddenTips(String hiddenTips) {
        this.hiddenTips = hiddenTips;
    }

    public String getTenantNote() {
        return tenantNote;
    }

    public void setTenantNote(String tenantNote) {
        this.tenantNote = tenantNote;
    }

    public String getPriceRuleId() {
        return priceRuleId;
    }

    public void setPriceRuleId(String priceRuleId) {
        this.priceRuleId = priceRuleId;
    }

    public String getRoomPresentSituationId() {
        return roomPresentSituationId;
    }

    public void setRoomPresentSituationId(String roomPresentSituationId) {
        this.roomPresentSituationId = roomPresentSituationId;
    }

    public String getRoomFacilitiesIds() {
        return roomFacilitiesIds;
    }

    public void setRoomFacilitiesIds(String roomFacilitiesIds) {
        this.roomFacilitiesIds = roomFacilitiesIds;
    }

    public String getRoomDescribeTitle() {
        return roomDescribeTitle;
    }

    public void setRoomDescribeTitle(String roomDescribeTitle) {
        this.roomDescribeTitle = roomDescribeTitle;
    }

    public String getRoomDescribeIntroduce() {
        return roomDescribeIntroduce;
    }

    public void setRoomDescribeIntroduce(String roomDescribeIntroduce) {
        this.roomDescribeIntroduce = roomDescribeIntroduce;
    }

    public String getRoomDescribeTraffic() {
        return roomDescribeTraffic;
    }

    public void setRoomDescribeTraffic(String roomDescribeTraffic) {
        this.roomDescribeTraffic = roomDescribeTraffic;
    }

    public String getRoomDescribePeriphery() {
        return roomDescribePeriphery;
    }

    public void setRoomDescribePeriphery(String roomDescribePeriphery) {
        this.roomDescribePeriphery = roomDescribePeriphery;
    }

    public String getRoomDescribeId() {
        return roomDescribeId;
    }

    public void setRoomDescribeId(String roomDescribeId) {
        this.roomDescribeId = roomDescribeId;
    }

    public String getRoomBedType() {
        return roomBedType;
    }

    public void setRoomBedType(String roomBedType) {
        this.roomBedType = roomBedType;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRoomBedId() {
        return roomBedId;
    }

    public void setRoomBedId(String roomBedId) {
        this.roomBedId = roomBedId;
    }

    /**
     * area is a String with no unit, and it is not derived from length and width.
     */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getChamberNumber() {
        return chamberNumber;
    }

    public void setChamberNumber(String chamberNumber) {
        this.chamberNumber = chamberNumber;
    }

    public String getHallNumber() {
        return hallNumber;
    }

    public void setHallNumber(String hallNumber) {
        this.hallNumber = hallNumber;
    }

    public String getBathroomNumber() {
        return bathroomNumber;
    }

    public void setBathroomNumber(String bathroomNumber) {
        this.bathroomNumber = bathroomNumber;
    }

    public String getKitchenNumber() {
        return kitchenNumber;
    }

    public void setKitchenNumber(String kitchenNumber) {
        this.kitchenNumber = kitchenNumber;
    }

    public String getBalconyNumber() {
        return balconyNumber;
    }

    public void setBalconyNumber(String balconyNumber) {
        this.balconyNumber = balconyNumber;
    }

    public String getEligiblePopulation() {
        return eligiblePopulation;
    }

    public void setEligiblePopulation(String eligiblePopulation) {
        this.eligiblePopulation = eligiblePopulation;
    }

    public String getMaxPopulation() {
        return maxPopulation;
    }

    public void setMaxPopulation(String maxPopulation) {
        this.maxPopulation = maxPopulation;
    }

    /**
     * similarRoomNumber is declared after its accessors, which Java permits; until it is set, this
     * returns null.
     */
    public String getSimilarRoomNumber() {
        return similarRoomNumber;
    }

    public void setSimilarRoomNumber(String similarRoomNumber) {
        this.similarRoomNumber = similarRoomNumber;
    }

    /**
     * PriceRuleBean holds normalPrice as an int, so a rule price of 300 is set here as "300".
     */
    private String normalPrice;//普通房源价格
    private String similarRoomNumber;


    public String getRoomInfoId() {
        return roomInfoId;
    }

    public void setRoomInfoId(String roomInfoId) {
        this.roomInfoId = roomInfoId;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRentalId() {
        return rentalId;
    }

    public void setRentalId(String rentalId) {
        this.rentalId = rentalId;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getRoomCityId() {
        return roomCityId;
    }

    public void setRoomCityId(String roomCityId) {
        this.roomCityId = roomCityId;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Like getIsPlayMoney, this hands back text, not a boolean, and parses nothing.
     */
    public String getIsLimemory() {
        return isLimemory;
    }

    public void setIsLimemory(String isLimemory) {
        this.isLimemory = isLimemory;
    }

    public String getLandlordId() {
        return landlordId;
    }

    public void setLandlordId(String landlordId) {
        this.landlordId = landlordId;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    /**
     * No default such as "1" is supplied, so an unset page reads as null.
     */
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getLandlordPhone() {
        return landlordPhone;
    }

    public void setLandlordPhone(String landlordPhone) {
        this.landlordPhone = landlordPhone;
    }

    public String getLandlordPassword() {
        return landlordPassword;
    }

    public void setLandlordPassword(String landlordPassword) {
        this.landlordPassword = landlordPassword;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
