/*
 * Subclass of ApiBase with its type parameter fixed to a single UserIncome.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.UserIncome;
import com.melmenia.homestay.lykj_library.http.ApiBase;

public class ApiUserIncome extends ApiBase<UserIncome> {
}
