/*
 * Subclass of ApiBase with its type parameter fixed to a single HouseDetailBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.HouseDetailBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

public class ApiHouseDetail extends ApiBase<HouseDetailBean> {
}
