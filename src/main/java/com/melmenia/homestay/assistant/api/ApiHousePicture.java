/*
 * Subclass of ApiBase with its type parameter fixed to a list of HouseCurrentPictureBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.HouseCurrentPictureBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiHousePicture extends ApiBase<List<HouseCurrentPictureBean>> {
}
