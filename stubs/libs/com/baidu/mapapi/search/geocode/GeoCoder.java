// Stand-in for the Baidu map SDK's GeoCoder (com.baidu.mapapi.search.geocode): hands on to android.location.Geocoder.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Geocodes addresses with the platform's Geocoder on a background thread and answers the listener
 * on the main looper; RESULT_NOT_FOUND when nothing is found or the platform has no geocoder.
 */
public class GeoCoder {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /** Releases the search: a later answer no longer reaches the listener. */
    public void destroy() {
        mListener = null;
    }

    public void geocode(GeoCodeOption option) {
        // City and address are joined into one query for android.location.Geocoder, whereas the
        // Baidu SDK sends them to its own online geocoding service as separate fields.
        final String name = option.mCity + option.mAddress;
        final Geocoder geocoder = new Geocoder(SDKInitializer.getContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without a platform geocoder this stub reports RESULT_NOT_FOUND; the Baidu
                    // SDK does not depend on the platform geocoder.
                    if (!Geocoder.isPresent()) {
                        answer(null);
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        geocoder.getFromLocationName(name, 1, new Geocoder.GeocodeListener() {
                            @Override
                            public void onGeocode(List<Address> addresses) {
                                answer(addresses);
                            }

                            @Override
                            public void onError(String errorMessage) {
                                answer(null);
                            }
                        });
                    } else {
                        answer(geocoder.getFromLocationName(name, 1));
                    }
                } catch (Exception e) {
                    answer(null);
                }
            }
        }, "GeoCoder").start();
    }

    private void answer(List<Address> addresses) {
        final GeoCodeResult result = new GeoCodeResult();
        Address address = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            result.mLocation = new LatLng(address.getLatitude(), address.getLongitude());
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetGeoCodeResult(result);
                }
            }
        });
    }
}
