package com.melmenia.homestay.lykj_library.bean;

/**
 * 订单列表中的一个订单，与订单详情是同一个订单实体（WdOrderinfo）。
 */
public class OrderBean extends WdOrderinfo {
}
