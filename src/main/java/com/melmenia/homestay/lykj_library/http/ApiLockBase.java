package com.melmenia.homestay.lykj_library.http;

/**
 * 智能锁厂商接口的外层；它的字段目前没有调用方读取，只作为 ApiLockDeviceList、ApiLockLimeName 的父类。
 */
public class ApiLockBase<T> {
}
