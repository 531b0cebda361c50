/*
 * Groups three image lists: two of OrderPictureBean, orderImgListOn and orderImgListLeave, and one
 * of HousePictureBean. Getters return the stored List itself and setters keep the caller's List,
 * so changes made through either side show in the other; an unset list reads as null.
 */
package com.melmenia.homestay.lykj_library.bean;

import java.util.List;

public class OrderPictureListBean extends BaseBean {

    private List<OrderPictureBean> orderImgListOn;
    private List<OrderPictureBean> orderImgListLeave;

    /**
     * The element type is HousePictureBean, not OrderPictureBean, so entries cannot move between
     * this list and the other two without conversion.
     */
    public List<HousePictureBean> getRoomPresentSituationList() {
        return roomPresentSituationList;
    }

    public void setRoomPresentSituationList(List<HousePictureBean> roomPresentSituationList) {
        this.roomPresentSituationList = roomPresentSituationList;
    }

    private List<HousePictureBean> roomPresentSituationList;

    public List<OrderPictureBean> getOrderImgListOn() {
        return orderImgListOn;
    }

    public void setOrderImgListOn(List<OrderPictureBean> orderImgListOn) {
        this.orderImgListOn = orderImgListOn;
    }

    public List<OrderPictureBean> getOrderImgListLeave() {
        return orderImgListLeave;
    }

    public void setOrderImgListLeave(List<OrderPictureBean> orderImgListLeave) {
        this.orderImgListLeave = orderImgListLeave;
    }


}
