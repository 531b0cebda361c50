/*
 * Serializable bag of values that one screen hands to the next under the Intent extra "parames",
 * attached by BaseAdapter.startActivity. Each screen sets only the fields it needs, and fields
 * never set read as null, or 0 for intType. Java serialization needs every non-null field value to
 * be Serializable as well, so any bean or list stored here must be.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 页面间传递的参数（Intent 的 "parames"），每个页面按需要设置和读取其中的值。
 */
public class Params implements Serializable {

    private String roomId;//房间id
    /**
     * houseDetail and house are whole beans, so their nested fields are serialized along with
     * them.
     */
    private HouseDetailBean houseDetail;//房源详情
    private HouseBean house;//房源
    private BedBean bed;//床
    /**
     * intType has no fixed meaning, so the sending and receiving screens must agree on its values;
     * unset, it reads as 0.
     */
    private int intType;//类型（各页面自定）
    private String paramsData;//编辑页的文本
    private AccountBean accountData;//收款账户
    /**
     * There are two order-id fields, id and orderId, so the sender must fill the one the target
     * screen reads.
     */
    private String id;//订单id（订单详情用）
    private String orderId;//订单id
    private OrderPictureListBean orderPictures;//订单图片
    /**
     * Coordinates are kept as strings, the same as in AddressBean.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private String houseCode;//门牌号
    private String address;//地址
    private String cityCode;//城市编码
    private String destrictName;//区域名称
    /**
     * addressBean carries a whole saved address while address, cityCode and the coordinates hold
     * loose values; nothing keeps the two in step.
     */
    private AddressBean addressBean;//已保存的地址
    private String normalPrice;//普通价格
    /**
     * Each entry's position gives its meaning, so sender and receiver must keep the same order.
     */
    private List<String> housingStyles;//户型（室、厅、卫、厨、阳台）
    /**
     * These picture lists travel inside the extra with everything else, so their size adds
     * directly to the Intent's size.
     */
    private List<HouseCurrentPictureBean> houseCurrentPicture;//实景图
    private List<PictureBean> housePictures;//房源照片
    private String roomQRCode;//房源二维码
    private String roomName;//房源名称
    private String rentalName;//出租方式
    private String roomTypeName;//房源类型
    /**
     * openid and source are set together for a third-party login and read as a pair.
     */
    private String openid;//第三方登录 openid
    private String source;//第三方登录来源
    private String landlordAccountNumber;//收款账号
    private String landlordRealName;//收款人姓名

    /**
     * Getters return the stored reference itself, so changing a returned list or bean also changes
     * this Params.
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * Setters store the reference as given, with no copy or check; passing null clears the field.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public HouseDetailBean getHouseDetail() {
        return houseDetail;
    }

    public void setHouseDetail(HouseDetailBean houseDetail) {
        this.houseDetail = houseDetail;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public BedBean getBed() {
        return bed;
    }

    public void setBed(BedBean bed) {
        this.bed = bed;
    }

    public int getIntType() {
        return intType;
    }

    public void setIntType(int intType) {
        this.intType = intType;
    }

    public String getParamsData() {
        return paramsData;
    }

    public void setParamsData(String paramsData) {
        this.paramsData = paramsData;
    }

    public AccountBean getAccountData() {
        return accountData;
    }

    public void setAccountData(AccountBean accountData) {
        this.accountData = accountData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderPictureListBean getOrderPictures() {
        return orderPictures;
    }

    public void setOrderPictures(OrderPictureListBean orderPictures) {
        this.orderPictures = orderPictures;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDestrictName() {
        return destrictName;
    }

    public void setDestrictName(String destrictName) {
        this.destrictName = destrictName;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public List<String> getHousingStyles() {
        return housingStyles;
    }

    /**
     * The list is kept by reference, so edits the caller makes to it afterwards show up here until
     * the object is serialized.
     */
    public void setHousingStyles(List<String> housingStyles) {
        this.housingStyles = housingStyles;
    }

    public List<HouseCurrentPictureBean> getHouseCurrentPicture() {
        return houseCurrentPicture;
    }

    public void setHouseCurrentPicture(List<HouseCurrentPictureBean> houseCurrentPicture) {
        this.houseCurrentPicture = houseCurrentPicture;
    }

    public List<PictureBean> getHousePictures() {
        return housePictures;
    }

    public void setHousePictures(List<PictureBean> housePictures) {
        this.housePictures = housePictures;
    }

    public String getRoomQRCode() {
        return roomQRCode;
    }

    public void setRoomQRCode(String roomQRCode) {
        this.roomQRCode = roomQRCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRentalName() {
        return rentalName;
    }

    public void setRentalName(String rentalName) {
        this.rentalName = rentalName;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLandlordAccountNumber() {
        return landlordAccountNumber;
    }

    /**
     * landlordAccountNumber and landlordRealName are separate from accountData, and nothing here
     * keeps them in step.
     */
    public void setLandlordAccountNumber(String landlordAccountNumber) {
        this.landlordAccountNumber = landlordAccountNumber;
    }

    public String getLandlordRealName() {
        return landlordRealName;
    }

    public void setLandlordRealName(String landlordRealName) {
        this.landlordRealName = landlordRealName;
    }
}
