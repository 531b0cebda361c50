// Stand-in for the Baidu map SDK's MapPoi (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A point of interest on the map. The plain stand-in map shows none, so none is ever reported.
 */
public final class MapPoi {
    private LatLng mPosition;

    private MapPoi() {
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
