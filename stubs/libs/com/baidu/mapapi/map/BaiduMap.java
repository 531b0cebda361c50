// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): overlays, status and taps of a MapView.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map shown by a MapView: its markers, its centre and the listener its taps go to.
 */
public class BaiduMap {
    final List<MarkerOptions> mOverlays = new ArrayList<>();
    /** Centre of the map; it opens on central Beijing. */
    LatLng mCenter = new LatLng(39.9087, 116.3975);
    private final MapView mView;
    private OnMapClickListener mClickListener;

    BaiduMap(MapView view) {
        mView = view;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mClickListener = listener;
    }

    public void addOverlay(MarkerOptions options) {
        mOverlays.add(options);
        mView.invalidate();
    }

    /** Removes every marker. */
    public void clear() {
        mOverlays.clear();
        mView.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        mCenter = update.mTarget;
        mView.invalidate();
    }

    void onTap(LatLng point) {
        if (mClickListener != null) {
            mClickListener.onMapClick(point);
        }
    }

    /** Taps on the map. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }
}
