/*
 * Subclass of ApiBase with its type parameter fixed to a list of AddressBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.AddressBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiAddress extends ApiBase<List<AddressBean>> {
}
