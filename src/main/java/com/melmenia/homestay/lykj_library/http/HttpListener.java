package com.melmenia.homestay.lykj_library.http;

/**
 * 请求回调：只接收成功的数据；失败时由 Http 以 Toast 提示。
 */
public interface HttpListener<T> {
    /**
     * Runs on the main thread, only after status 0 or a parsed non-ApiBase result.
     */
    void data(T data);
}
