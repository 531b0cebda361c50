/*
 * Subclass of ApiBase with its type parameter fixed to a single BedBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.BedBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

public class ApiBed extends ApiBase<BedBean> {
}
