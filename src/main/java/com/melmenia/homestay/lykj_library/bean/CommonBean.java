package com.melmenia.homestay.lykj_library.bean;

/**
 * 订单的房间评论；其内容目前没有页面读取。
 */
public class CommonBean extends BaseBean {
}
