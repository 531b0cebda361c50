/*
 * Subclass of ApiBase with its type parameter fixed to a list of CalendarPriceBean.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.bean.CalendarPriceBean;
import com.melmenia.homestay.lykj_library.http.ApiBase;

import java.util.List;

public class ApiCalendarPrice extends ApiBase<List<CalendarPriceBean>> {
}
