// Stand-in for the Baidu map SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Address found for a point. The app never asks for one, so none is ever made.
 */
public class ReverseGeoCodeResult extends SearchResult {
}
