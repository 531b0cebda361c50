package com.melmenia.homestay.lykj_library.http;

/**
 * 智能锁厂商接口的外层，与 ApiBase 相同（status、msg、data）；ApiLockDeviceList、ApiLockLimeName 的父类。
 */
public class ApiLockBase<T> extends ApiBase<T> {
}
