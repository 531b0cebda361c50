/*
 * Photo entry with an id and an address; only imgUrl has a setter, so it is the one field code can
 * change.
 */
package com.melmenia.homestay.lykj_library.bean;

/**
 * 房源照片：imgUrl 为网络地址（http 开头）或本地路径。
 */
public class PictureBean extends BaseBean {

    private String imgId;//图片id
    private String imgUrl;//图片地址

    public String getImgId() {
        return imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
