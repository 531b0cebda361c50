// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location).
package com.baidu.location;

/**
 * A location result: its type (TypeServerError when there is no fix) and the address of the fix,
 * when one was found.
 */
public class BDLocation {
    public static final int TypeServerError = 167;
    /** A fix read from the device's last known location. */
    static final int TYPE_LAST_KNOWN = 66;
    int mLocType = TypeServerError;
    String mAddrStr;
    String mProvince;
    String mCity;
    String mDistrict;

    public int getLocType() {
        return mLocType;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }
}
