/*
 * Subclass of ApiBase with its type parameter fixed to a list of OrderBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.OrderBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiOrderList extends ApiBase<List<OrderBean>> {
}
