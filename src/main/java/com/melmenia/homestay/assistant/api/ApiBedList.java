/*
 * Subclass of ApiBase with its type parameter fixed to a list of BedBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.BedBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiBedList extends ApiBase<List<BedBean>> {
}
