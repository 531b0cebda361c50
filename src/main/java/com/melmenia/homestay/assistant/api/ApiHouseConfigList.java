/*
 * Subclass of ApiBase with its type parameter fixed to a list of RoomConfigBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.RoomConfigBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiHouseConfigList extends ApiBase<List<RoomConfigBean>> {
}
