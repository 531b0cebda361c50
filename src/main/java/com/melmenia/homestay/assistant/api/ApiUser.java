/*
 * Subclass of ApiBase with its type parameter fixed to a single UserBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.UserBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

public class ApiUser extends ApiBase<UserBean> {
}
