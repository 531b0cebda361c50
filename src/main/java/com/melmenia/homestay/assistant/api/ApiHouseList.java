/*
 * Subclass of ApiBase with its type parameter fixed to a list of HouseBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.HouseBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiHouseList extends ApiBase<List<HouseBean>> {
}
