// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A change of the map status: the new centre.
 */
public final class MapStatusUpdate {
    final LatLng mTarget;

    MapStatusUpdate(LatLng target) {
        mTarget = target;
    }
}
