/*
 * Subclass of ApiBase with its type parameter fixed to a list of KeyBeanwd.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.KeyBeanwd;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiHousekey extends ApiBase<List<KeyBeanwd>> {
}
