/*
 * Subclass of ApiBase with its type parameter fixed to a list of JuShuBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.JuShuBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiJuShuAdmin extends ApiBase<List<JuShuBean>> {

}
