// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map): a plain view, no map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain background with the markers drawn at their positions. The view spans SPAN degrees of
 * latitude over its height around the map centre (the same degrees per pixel across), so a tap at
 * x/y reaches BaiduMap.OnMapClickListener as the point found linearly from the centre.
 */
public class MapView extends View {
    private static final double SPAN = 0.02;
    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final float mDotRadius;
    private float mDownX;
    private float mDownY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFEDEAE2);
        mPaint.setColor(0xFFE53935);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDotRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * Does nothing in this stub. The real MapView resumes drawing the map here.
     */
    public void onResume() {
    }

    /**
     * Does nothing in this stub. The real MapView pauses drawing the map here.
     */
    public void onPause() {
    }

    public void onDestroy() {
        mMap.mOverlays.clear();
    }

    private double degreesPerPixel() {
        return SPAN / Math.max(1, getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MarkerOptions marker : mMap.mOverlays) {
            if (marker.mPosition == null) {
                continue;
            }
            float x = (float) (getWidth() / 2f + (marker.mPosition.longitude - mMap.mCenter.longitude) / degreesPerPixel());
            float y = (float) (getHeight() / 2f - (marker.mPosition.latitude - mMap.mCenter.latitude) / degreesPerPixel());
            if (marker.mIcon != null && marker.mIcon.mBitmap != null) {
                canvas.drawBitmap(marker.mIcon.mBitmap, x - marker.mIcon.mBitmap.getWidth() / 2f,
                        y - marker.mIcon.mBitmap.getHeight(), null);
            } else {
                canvas.drawCircle(x, y, mDotRadius, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
            performClick();
            mMap.onTap(new LatLng(mMap.mCenter.latitude - (event.getY() - getHeight() / 2f) * degreesPerPixel(),
                    mMap.mCenter.longitude + (event.getX() - getWidth() / 2f) * degreesPerPixel()));
        }
        return true;
    }
}
