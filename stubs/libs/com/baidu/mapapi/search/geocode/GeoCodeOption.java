// Stand-in for the Baidu map SDK's GeoCodeOption (com.baidu.mapapi.search.geocode).
package com.baidu.mapapi.search.geocode;

/**
 * What to geocode: an address, optionally within a city.
 */
public class GeoCodeOption {
    String mCity = "";
    String mAddress = "";

    public GeoCodeOption city(String city) {
        mCity = city == null ? "" : city;
        return this;
    }

    public GeoCodeOption address(String address) {
        mAddress = address == null ? "" : address;
        return this;
    }
}
