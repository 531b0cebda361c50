/*
 * Flat record of one listing: identity, location, type, review status, counts, description texts
 * and related ids. Nested data that HouseDetailBean keeps as typed objects or lists, such as
 * pictures, facilities, price rule, beds and room info, appears here only as strings. roomImgUrl
 * is the only list field. Every member is a plain field with a getter and setter, and nothing is
 * validated or derived, so unset ints read as 0 and unset references as null.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.util.List;

public class HouseBean extends BaseBean {

    private String roomId;//房屋id
    private String roomName;//房屋名称
    private String roomUrl;//房屋图片地址(第一张)
    private String roomImgIds;//房屋图片编号
    /**
     * Held as an int while roomId and rentalId are strings; an unset city reads as 0.
     */
    private int roomCityId;//城市id
    private String roomAddress;//具体地址
    /**
     * Coordinates are kept as text, so any distance or map use must parse them first and cope with
     * null or non-numeric values.
     */
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * Unlike rentalId, the type id is an int, so a missing value cannot be told apart from 0.
     */
    private int roomTypeId;//房屋类型id
    private String rentalId;//出租方式id
    private String roomInfoId;//房屋信息
    private String roomDescribeId;//描述id
    private String roomFacilitiesIds;//配套设施
    private String roomPriceRuleId;//价格id
    /**
     * An unset status is 0, which under the codes listed above reads as pending review, so
     * "unknown" and "pending" look the same here.
     */
    private int roomStatus;//房屋状态（0待审核、 1审核通过、 2风控失败、 3系统下架、 4待审核已失效(8小时之内无人审核，导致失效) 5在编辑中的（已保存）, 6在输入价格编辑时候(保存价格信息之后状态),7草稿(发布状态) ,8自动上架）
    private String roomStatusMessage;//审核原因
    private String evaluateScore;//评价分数
    private String landlordId;//房主id
    /**
     * Kept as a string here, while HouseDetailBean stores the same-named flag as an int.
     */
    private String isLimemory;//是否是优享
    /**
     * A single string, whereas HouseDetailBean holds this as a list of PictureBean; any
     * per-picture type has to be parsed out by the caller.
     */
    private String imgList;//房屋图片{type（0室内，1 外观，2 公用设施）}
    private String roomDescribe;//房屋介绍
    /**
     * Price is text, so sorting listings by it as strings would put "100" before "99"; numeric use
     * needs parsing first.
     */
    private String normalPrice;//平时价格
    private String imgUrls;//图片
    /**
     * The only list field; its getter returns the stored list itself, so a caller that changes it
     * changes this bean.
     */
    private List<String> roomImgUrl;//房屋缩略图
    private String roomTypeName;//短租房子类型名称
    private String rentalName;//出租方式名称
    /**
     * area, eligiblePopulation, maxPopulation and chamberNumber are ints that default to 0 when
     * never set.
     */
    private int area;//房屋面积	无需判断
    private int eligiblePopulation;//最多容纳人数	无需判断
    private int maxPopulation;//房屋人满人数	无需判断
    private int chamberNumber;//房屋间数	无需判断
    private String roomDescribeIntroduce;//房屋简介
    private String roomDescribeTraffic;//房屋出行介绍
    private String roomDescribePeriphery;//周边配套介绍
    private int bedNumber;//床位数
    private int evaluateNumber;//评价数量
    /**
     * Only 1 is documented as collected. An unset field is 0, so a bean that was never given this
     * value shows as not collected.
     */
    private int collectionStatus;//是否被收藏（0否，1是）
    /**
     * Whole metres as an int, so 1.2 km is 1200. A listing with no distance reads as 0, the same
     * as one at distance zero.
     */
    private int distance;//距离（单位m）
    /**
     * Ids held together in one string; HouseDetailBean instead keeps a list of RoomConfigBean.
     */
    private String roomFacilities;//房屋配套设施（1，2，3……）
    /**
     * One string here; the detail bean stores a HouseRuleBean object.
     */
    private String roomPriceRule;//房屋规则（1，2，3……）
    /**
     * roomBed and roomInfo are strings here but a list of BedBean and a RoomInfoBean in
     * HouseDetailBean, so values cannot be copied between the two beans without conversion.
     */
    private String roomBed;//床位id
    private String roomInfo;//房屋信息id
    /**
     * Unlike HouseDetailBean, this bean carries no ownership-certificate fields, lock list or QR
     * code.
     */
    private String userPhone;//登录用户名

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public String getRoomImgIds() {
        return roomImgIds;
    }

    public void setRoomImgIds(String roomImgIds) {
        this.roomImgIds = roomImgIds;
    }

    public int getRoomCityId() {
        return roomCityId;
    }

    public void setRoomCityId(int roomCityId) {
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

    public int getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getRentalId() {
        return rentalId;
    }

    public void setRentalId(String rentalId) {
        this.rentalId = rentalId;
    }

    public String getRoomInfoId() {
        return roomInfoId;
    }

    public void setRoomInfoId(String roomInfoId) {
        this.roomInfoId = roomInfoId;
    }

    public String getRoomDescribeId() {
        return roomDescribeId;
    }

    public void setRoomDescribeId(String roomDescribeId) {
        this.roomDescribeId = roomDescribeId;
    }

    public String getRoomFacilitiesIds() {
        return roomFacilitiesIds;
    }

    public void setRoomFacilitiesIds(String roomFacilitiesIds) {
        this.roomFacilitiesIds = roomFacilitiesIds;
    }

    public String getRoomPriceRuleId() {
        return roomPriceRuleId;
    }

    public void setRoomPriceRuleId(String roomPriceRuleId) {
        this.roomPriceRuleId = roomPriceRuleId;
    }

    /**
     * Returns the raw code unchanged; turning it into a label is left to callers.
     */
    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getRoomStatusMessage() {
        return roomStatusMessage;
    }

    public void setRoomStatusMessage(String roomStatusMessage) {
        this.roomStatusMessage = roomStatusMessage;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getLandlordId() {
        return landlordId;
    }

    public void setLandlordId(String landlordId) {
        this.landlordId = landlordId;
    }

    public String getIsLimemory() {
        return isLimemory;
    }

    public void setIsLimemory(String isLimemory) {
        this.isLimemory = isLimemory;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public String getRoomDescribe() {
        return roomDescribe;
    }

    public void setRoomDescribe(String roomDescribe) {
        this.roomDescribe = roomDescribe;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public List<String> getRoomImgUrl() {
        return roomImgUrl;
    }

    /**
     * Stores the given list reference, not a copy, so later changes to the caller's list show
     * through getRoomImgUrl.
     */
    public void setRoomImgUrl(List<String> roomImgUrl) {
        this.roomImgUrl = roomImgUrl;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getRentalName() {
        return rentalName;
    }

    public void setRentalName(String rentalName) {
        this.rentalName = rentalName;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getEligiblePopulation() {
        return eligiblePopulation;
    }

    public void setEligiblePopulation(int eligiblePopulation) {
        this.eligiblePopulation = eligiblePopulation;
    }

    public int getMaxPopulation() {
        return maxPopulation;
    }

    public void setMaxPopulation(int maxPopulation) {
        this.maxPopulation = maxPopulation;
    }

    public int getChamberNumber() {
        return chamberNumber;
    }

    public void setChamberNumber(int chamberNumber) {
        this.chamberNumber = chamberNumber;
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

    public int getBedNumber() {
        return bedNumber;
    }

    public void setBedNumber(int bedNumber) {
        this.bedNumber = bedNumber;
    }

    public int getEvaluateNumber() {
        return evaluateNumber;
    }

    public void setEvaluateNumber(int evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getRoomFacilities() {
        return roomFacilities;
    }

    public void setRoomFacilities(String roomFacilities) {
        this.roomFacilities = roomFacilities;
    }

    public String getRoomPriceRule() {
        return roomPriceRule;
    }

    public void setRoomPriceRule(String roomPriceRule) {
        this.roomPriceRule = roomPriceRule;
    }

    public String getRoomBed() {
        return roomBed;
    }

    public void setRoomBed(String roomBed) {
        this.roomBed = roomBed;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Accepts any string, including null; no phone format is checked.
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
