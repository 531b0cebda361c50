/*
 * Subclass of ApiBase with its type parameter fixed to a single WdOrderinfo.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.WdOrderinfo;
import com.melmenia.homestay.lykj_library.http.ApiBase;

public class ApiOrderInfo extends ApiBase<WdOrderinfo> {
}
