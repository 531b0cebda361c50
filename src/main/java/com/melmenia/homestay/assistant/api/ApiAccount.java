/*
 * Subclass of ApiBase with its type parameter fixed to a list of AccountBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.AccountBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiAccount extends ApiBase<List<AccountBean>> {

}
