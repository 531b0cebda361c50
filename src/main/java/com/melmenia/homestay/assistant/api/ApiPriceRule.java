/*
 * Subclass of ApiBase with its type parameter fixed to a single PriceRuleBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.PriceRuleBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

public class ApiPriceRule extends ApiBase<PriceRuleBean> {
}
