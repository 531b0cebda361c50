/*
 * Subclass of ApiBase with its type parameter fixed to a list of QueryLockBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.QueryLockBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiQueryLock extends ApiBase<List<QueryLockBean>> {
}
