// Stand-in for the Baidu map SDK's GeoCodeResult (com.baidu.mapapi.search.geocode).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Point found for an address; null with error RESULT_NOT_FOUND when none was found.
 */
public class GeoCodeResult extends SearchResult {
    LatLng mLocation;

    public LatLng getLocation() {
        return mLocation;
    }
}
