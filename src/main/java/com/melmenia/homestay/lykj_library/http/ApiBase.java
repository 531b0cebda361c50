/*
 * Envelope that Gson fills through reflection, as it has no setters; Http fails a request when
 * status is not 0 and otherwise passes on the whole object.
 */
package com.melmenia.homestay.lykj_library.http;

/**
 * 接口返回的统一外层：status 为 0 表示成功，msg 为提示语，data 为数据，hasMore/nextPage 用于分页。
 */
public class ApiBase<T> {
    private int status;
    private String msg;
    private T data;
    /**
     * 1 表示还有下一页，0 表示没有了。
     */
    private int hasMore;
    private String nextPage;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getHasMore() {
        return hasMore;
    }

    public String getNextPage() {
        return nextPage;
    }
}
