package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.assistant.bean.IndustryInfo;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

/**
 * Binds the response payload type to a list of IndustryInfo (house types) for this call.
 */
public class ApiHouseType extends ApiBase<List<IndustryInfo>> {
}
