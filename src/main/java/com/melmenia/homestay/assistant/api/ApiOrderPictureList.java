/*
 * Subclass of ApiBase with its type parameter fixed to a single OrderPictureListBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.OrderPictureListBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

public class ApiOrderPictureList extends ApiBase<OrderPictureListBean> {
}
