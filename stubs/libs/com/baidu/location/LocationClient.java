// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location): the device's last known fix.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() reads the newest last known location of any provider from LocationManager on a
 * background thread, looks up its address with android.location.Geocoder when the option asks for
 * it, and reports one BDLocation to the listeners on the main looper (TypeServerError when there
 * is no fix). stop() drops a result not yet reported.
 */
public class LocationClient {
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    /** Counts starts and stops; a result is reported only if nothing happened since its start. */
    private int mRun;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        final int run = ++mRun;
        final boolean needAddress = mOption.mIsNeedAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = locate(needAddress);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (run != mRun) {
                            return;
                        }
                        for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                            listener.onReceiveLocation(location);
                        }
                    }
                });
            }
        }, "LocationClient").start();
    }

    public void stop() {
        mRun++;
    }

    /**
     * This stub only takes the newest last known fix of any provider. The real LocationClient runs
     * its own positioning to find a fix.
     */
    private BDLocation locate(boolean needAddress) {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager == null ? new ArrayList<String>() : manager.getAllProviders()) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            } catch (RuntimeException e) {
                // no permission for this provider
            }
        }
        if (best == null) {
            return result;
        }
        result.mLocType = BDLocation.TYPE_LAST_KNOWN;
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.mProvince = address.getAdminArea();
                    result.mCity = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                    result.mDistrict = address.getSubLocality();
                    result.mAddrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                }
            } catch (Exception e) {
                // no address: the fix is reported without one
            }
        }
        return result;
    }
}
