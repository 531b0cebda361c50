/*
 * Subclass of ApiBase with its type parameter fixed to a list of City.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.City;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiCityList extends ApiBase<List<City>> {

}
