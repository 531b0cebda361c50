/*
 * Subclass of ApiBase with its type parameter fixed to a single LimenName.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.LimenName;
import com.melmenia.homestay.lykj_library.http.ApiBase;

public class ApiLimeOpen extends ApiBase<LimenName> {

}
