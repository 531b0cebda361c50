/*
 * Holds one order as the user sees it: ids, stay times, guests, contact details, money amounts,
 * appeal data, room name and image, plus nested MOrderinfo and CommonBean objects. Almost every
 * value is a string stored through a bare getter and setter. The one derived value comes from
 * getStatusOrder, which turns the int orderStatus into a Chinese display label. toString prints
 * every field on one line.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 类作用：我的订单实体类
 */

public class WdOrderinfo extends BaseBean{
    /**
     * 订单Id
     */
    private String orderId;
    /**
     * 订单号
     */
    private String orderNumber;
    /**
     * 房间Id
     */
    private String roomId;
    /**
     * 入住时间
     */
    private String inTime;
    /**
     * 离店时间
     */
    private String leaveTime;
    /**
     * 总天数
     */
    private String totalDays;
    /**
     * 房间数量
     */
    private String roomNumber;
    /**
     * 入住人员信息,用逗号分割
     */
    private String inPeopleIds;
    /**
     * 联系人
     */
    private String contactsName;
    /**
     * 联系人电话
     */
    private String contactPhone;
    /**
     * 联系人邮箱
     */
    private String contactEmail;
    /**
     * 支付金额
     */
    private String payMoney;
    /**
     * 退款金额
     */
    private String refurnMoney;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 订单状态，1待确认,2待支付,3已取消,4已支付,5入住中,6已离店,7申诉中,8已完成,9待评价,10已评价,11已退款
     */
    private int orderStatus;
    /**
     * 客人订单状态信息
     */
    private String orderStatusMessage;
    /**
     * 客人id
     */
    private String userId;
    /**
     * 房东id
     */
    private String landlordId;
    /**
     * 订单信息Id
     */
    private String orderInfoId;
    /**
     * 申诉状态
     */
    private String isAppeal;
    /**
     * 房源名称
     */
    private String roomName;
    /**
     * 房源图片
     */
    private String roomImgUrl;

    /**
     * 房源信息
     */
    private MOrderinfo orderInfo;
    /**

     * 房间情况
     */
    private String roomInformation;
    /**
     * 房间评论
     */
    private CommonBean roomEvaluate;
     /**
     * 用户手机号
     */
    private String userPhone;
    /**
     * 申诉所填的内容
     */
    private String appealContent;

    /**
     * isPlayMoney is only stored, returned and printed. No method in this class reads it to make a
     * decision.
     */
    private String isPlayMoney;

    /**
     * 返回状态信息
     */
    public  String getStatusOrder(){
        // Maps orderStatus to a label by testing the codes 1 through 11 in turn, the same codes
        // listed in the orderStatus field comment. For example, orderStatus 4 fails the first
        // three tests and yields 已支付. Any other value, including the default 0 of a never-set
        // status, falls through to the last branch.
        String statedName;
        if(orderStatus == 1){
            statedName = "待确认";
        }else if(orderStatus == 2){
            statedName = "待支付";
        }else if(orderStatus == 3){
            statedName = "已取消";
        }else if(orderStatus == 4){
            statedName = "已支付";
        }else if(orderStatus == 5){
            statedName = "入住中";
        }else if(orderStatus == 6){
            statedName = "已离店";
        }else if(orderStatus == 7){
            statedName = "申诉中";
        }else if(orderStatus == 8){
            statedName = "已完成";
        }else if(orderStatus == 9){
            statedName = "待评价";
        }else if(orderStatus == 10){
            statedName = "已评价";
        }else if(orderStatus == 11){
            // 11 is the highest code handled here. A new status code needs its own branch as well,
            // or it shows as the blank label.
            statedName = "已退款";
        }else {
            // Every branch assigns a string literal, so the method never returns null. An unknown
            // code gives the empty string, which callers can display directly but cannot tell
            // apart from a deliberate blank.
            statedName = "";
        }
        // Only orderStatus is read. orderStatusMessage is not consulted, so the two can disagree
        // when they are set separately.
        return statedName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getTotalDays() {
        return totalDays;
    }

    /**
     * totalDays is a string and is not computed from inTime and leaveTime here. Nothing keeps it
     * consistent with those two times.
     */
    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getInPeopleIds() {
        return inPeopleIds;
    }

    /**
     * inPeopleIds stays a single string, and splitting it on commas is left to the caller. With
     * String.split, an empty value gives one empty element, not an empty array.
     */
    public void setInPeopleIds(String inPeopleIds) {
        this.inPeopleIds = inPeopleIds;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getPayMoney() {
        return payMoney;
    }

    /**
     * payMoney and refurnMoney are both strings. This class does no arithmetic or comparison
     * between them.
     */
    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getRefurnMoney() {
        return refurnMoney;
    }

    public void setRefurnMoney(String refurnMoney) {
        this.refurnMoney = refurnMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Any int is accepted. Values outside 1 to 11 are kept as they are and only become visible as
     * the empty label from getStatusOrder.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusMessage() {
        return orderStatusMessage;
    }

    /**
     * orderStatusMessage is a free string set from outside. It is not derived from orderStatus.
     */
    public void setOrderStatusMessage(String orderStatusMessage) {
        this.orderStatusMessage = orderStatusMessage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLandlordId() {
        return landlordId;
    }

    public void setLandlordId(String landlordId) {
        this.landlordId = landlordId;
    }

    public String getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(String orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    /**
     * isAppeal is set independently of orderStatus. Status 7 and this field are not kept in step
     * by this class.
     */
    public String getIsAppeal() {
        return isAppeal;
    }

    public void setIsAppeal(String isAppeal) {
        this.isAppeal = isAppeal;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomImgUrl() {
        return roomImgUrl;
    }

    public void setRoomImgUrl(String roomImgUrl) {
        this.roomImgUrl = roomImgUrl;
    }

    public MOrderinfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * The nested MOrderinfo is held by reference. Changes made to it through the getter also show
     * up in this order.
     */
    public void setOrderInfo(MOrderinfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getRoomInformation() {
        return roomInformation;
    }

    public void setRoomInformation(String roomInformation) {
        this.roomInformation = roomInformation;
    }

    public CommonBean getRoomEvaluate() {
        return roomEvaluate;
    }

    /**
     * roomEvaluate is also held by reference, with no copy made on set or get.
     */
    public void setRoomEvaluate(CommonBean roomEvaluate) {
        this.roomEvaluate = roomEvaluate;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAppealContent() {
        return appealContent;
    }

    public void setAppealContent(String appealContent) {
        this.appealContent = appealContent;
    }

    public String getIsPlayMoney() {
        return isPlayMoney;
    }

    public void setIsPlayMoney(String isPlayMoney) {
        this.isPlayMoney = isPlayMoney;
    }

    @Override
    public String toString() {
        // Each string field is shown as name='value'. orderStatus is quoted as well, for example
        // orderStatus='4'. The nested orderInfo and roomEvaluate text comes from their own
        // toString, and a null field prints as null. The output includes contactPhone,
        // contactEmail and userPhone verbatim.
        return "WdOrderinfo{" +
                "orderId='" + orderId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", roomId='" + roomId + '\'' +
                ", inTime='" + inTime + '\'' +
                ", leaveTime='" + leaveTime + '\'' +
                ", totalDays='" + totalDays + '\'' +
                ", roomNumber='" + roomNumber + '\'' +
                ", inPeopleIds='" + inPeopleIds + '\'' +
                ", contactsName='" + contactsName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", payMoney='" + payMoney + '\'' +
                ", refurnMoney='" + refurnMoney + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderStatusMessage='" + orderStatusMessage + '\'' +
                ", userId='" + userId + '\'' +
                ", landlordId='" + landlordId + '\'' +
                ", orderInfoId='" + orderInfoId + '\'' +
                ", isAppeal='" + isAppeal + '\'' +
                ", roomName='" + roomName + '\'' +
                ", roomImgUrl='" + roomImgUrl + '\'' +
                ", orderInfo=" + orderInfo +
                ", roomInformation='" + roomInformation + '\'' +
                ", roomEvaluate='" + roomEvaluate + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", appealContent='" + appealContent + '\'' +
                ", isPlayMoney='" + isPlayMoney + '\'' +
                '}';
    }
}
