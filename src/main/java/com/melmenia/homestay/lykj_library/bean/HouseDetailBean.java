/*
 * Full description of one listing. It combines the flat fields also found in HouseBean with typed
 * nested data: a picture list, a description object, a facility list, a price-rule object, a bed
 * list, a room-info object and a list of smart-lock records. It also carries the
 * ownership-certificate number and image and a QR code string. The class does not extend
 * HouseBean, so the shared fields are declared again and the two cannot stand in for each other.
 * Every member is a plain field with a getter and setter: ints read as 0 and references as null
 * when unset, and list getters hand back the stored list itself.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.util.List;

public class HouseDetailBean extends BaseBean {

    private String roomId;//房屋id
    private String roomName;//房屋名字
    private String roomUrl;//房屋主要图片
    private String roomImgIds;//房屋图编码
    /**
     * An int id while the room and rental ids are strings; unset reads as 0.
     */
    private int roomCityId;//城市id
    private String roomAddress;//房屋地址
    /**
     * Coordinates as text; map or distance use must parse them and cope with null.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private int roomTypeId;//房屋类型id
    private String rentalId;//出租方式id
    private String roomInfoId;//房屋信息id
    private String roomDescribeId;//房屋编码id
    private String roomFacilitiesIds;//配套设施id
    private String roomPriceRuleId;//房屋规则id
    /**
     * HouseBean documents codes for its field of the same name. Here the value is stored raw and
     * unchecked, and an unset one reads as 0.
     */
    private int roomStatus;//审核状态
    private String roomStatusMessage;//审核信息说明
    /**
     * These two certificate fields exist only in this bean, not in HouseBean; ChanquanHttpParams
     * holds a field of the same roomOwnNo name.
     */
    private String roomOwnNo;//房屋产权证编号
    private String roomOwnImg;//产权证明图片
    private String evaluateScore;//评价分值
    private String landlordId;//房主id
    /**
     * An int here but a String in HouseBean, so converting between the beans needs a parse or
     * toString step.
     */
    private int isLimemory;//是否优享
    /**
     * Typed list of PictureBean that is null when never set rather than empty; iterating a null
     * list throws NullPointerException.
     */
    private List<PictureBean> imgList;//房屋缩略图
    /**
     * Description content as one object. roomDescribeIntroduce, roomDescribeTraffic and
     * roomDescribePeriphery also hold description text as separate strings, and this class does
     * not keep the two in step.
     */
    private RoomDescribeBean roomDescribe;//房屋描述内容
    /**
     * Price as text, so numeric comparison or sums require parsing; for example, "99" sorts after
     * "100" as a string.
     */
    private String normalPrice;//初始价格
    private String imgUrls;//房屋图片（多图）
    /**
     * A second picture field beside imgList and imgUrls; the three are set independently and
     * nothing here keeps them consistent.
     */
    private List<String> roomImgUrl;//房屋图片
    private String roomTypeName;//房屋类型名字
    private String rentalName;//出租类型
    private int area;//房屋面积
    private int eligiblePopulation;//最多容纳多少人
    private int maxPopulation;//房屋满员总人数
    private int chamberNumber;//房屋间数(几居室)
    private String roomDescribeIntroduce;//房屋简介
    private String roomDescribeTraffic;//房屋出行介绍
    private String roomDescribePeriphery;//周边配套介绍
    private int bedNumber;//床位数
    /**
     * Review count as an int, kept apart from the string evaluateScore; nothing ties the two
     * together.
     */
    private int evaluateNumber;//评价个数
    private int collectionStatus;//收藏状态 0否 1是
    /**
     * Whole metres as an int, so 1.5 km is stored as 1500; unset reads 0.
     */
    private int distance;//距离（米）
    /**
     * Facilities as objects rather than the single string HouseBean uses.
     */
    private List<RoomConfigBean> roomFacilities;//房屋配套设施（1，2，3……）
    /**
     * A single rule object; HouseBean keeps the matching field as a string.
     */
    private HouseRuleBean roomPriceRule;//房屋规则（1，2，3……）
    /**
     * List of BedBean; bedNumber is a separate int, so its count need not match this list's size.
     */
    private List<BedBean> roomBed;//床位id
    private RoomInfoBean roomInfo;//房屋信息id
    private String userPhone;//登录用户名
    /**
     * Lock records attached to the room; only this bean has them, and the getter returns the
     * stored list itself.
     */
    private List<LockDeviceBean> smartKeyInfoList;//智能锁数据
    /**
     * One QR code value as a string; nothing here generates or checks it.
     */
    private String roomQRCode;//第一个生成的二维码

    public String getRoomQRCode() {
        return roomQRCode;
    }

    public void setRoomQRCode(String roomQRCode) {
        this.roomQRCode = roomQRCode;
    }

    public List<LockDeviceBean> getSmartKeyInfoList() {
        return smartKeyInfoList;
    }

    /**
     * Keeps the caller's list reference, so adding to it afterwards changes what
     * getSmartKeyInfoList returns.
     */
    public void setSmartKeyInfoList(List<LockDeviceBean> smartKeyInfoList) {
        this.smartKeyInfoList = smartKeyInfoList;
    }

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

    public String getRoomOwnNo() {
        return roomOwnNo;
    }

    public void setRoomOwnNo(String roomOwnNo) {
        this.roomOwnNo = roomOwnNo;
    }

    public String getRoomOwnImg() {
        return roomOwnImg;
    }

    public void setRoomOwnImg(String roomOwnImg) {
        this.roomOwnImg = roomOwnImg;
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

    public int getIsLimemory() {
        return isLimemory;
    }

    public void setIsLimemory(int isLimemory) {
        this.isLimemory = isLimemory;
    }

    public List<PictureBean> getImgList() {
        return imgList;
    }

    /**
     * Stores the list reference as given, including null.
     */
    public void setImgList(List<PictureBean> imgList) {
        this.imgList = imgList;
    }

    public RoomDescribeBean getRoomDescribe() {
        return roomDescribe;
    }

    /**
     * Replaces the object only; the three roomDescribe strings keep their old values.
     */
    public void setRoomDescribe(RoomDescribeBean roomDescribe) {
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

    /**
     * An unset field returns 0, which the field note treats as not collected.
     */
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

    public List<RoomConfigBean> getRoomFacilities() {
        return roomFacilities;
    }

    public void setRoomFacilities(List<RoomConfigBean> roomFacilities) {
        this.roomFacilities = roomFacilities;
    }

    public HouseRuleBean getRoomPriceRule() {
        return roomPriceRule;
    }

    public void setRoomPriceRule(HouseRuleBean roomPriceRule) {
        this.roomPriceRule = roomPriceRule;
    }

    public List<BedBean> getRoomBed() {
        return roomBed;
    }

    /**
     * Does not update bedNumber; callers that change beds set that count separately.
     */
    public void setRoomBed(List<BedBean> roomBed) {
        this.roomBed = roomBed;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Accepts any string, including null, with no format check.
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
