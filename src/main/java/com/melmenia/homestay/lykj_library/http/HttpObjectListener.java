/*
 * Callback with no argument, for results that carry no data.
 */
package com.melmenia.homestay.lykj_library.http;

/**
 * 提交类请求成功后的回调，不带数据。
 */
public interface HttpObjectListener {
    void data();
}
