package com.melmenia.homestay.lykj_library.bean;

/**
 * 房源详情中绑定在房间上的智能锁，与 KeyBeanwd 是同一个东西。
 */
public class LockDeviceBean extends KeyBeanwd {
}
