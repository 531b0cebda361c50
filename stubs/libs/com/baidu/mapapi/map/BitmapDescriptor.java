// Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * A marker image; null when the resource is not a bitmap (the map then draws a dot).
 */
public final class BitmapDescriptor {
    final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
