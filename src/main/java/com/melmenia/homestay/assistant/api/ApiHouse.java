/*
 * Subclass of ApiBase with its type parameter fixed to a single HouseBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.HouseBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

public class ApiHouse extends ApiBase<HouseBean> {
}
