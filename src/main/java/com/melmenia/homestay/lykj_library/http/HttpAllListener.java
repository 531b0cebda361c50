package com.melmenia.homestay.lykj_library.http;

/**
 * 请求回调：成功时 data，失败时 error（服务器的 msg 或网络错误提示），由调用方自行处理。
 * It extends HttpListener so that Http takes both kinds through the same methods.
 */
public interface HttpAllListener<T> extends HttpListener<T> {
    /**
     * Runs on the main thread with the server msg or net_error.
     */
    void error(String error);
}
