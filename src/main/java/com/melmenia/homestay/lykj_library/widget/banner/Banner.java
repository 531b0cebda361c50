/*
 * ViewPager that holds one item click listener and passes it to whichever BaseBannerAdapter it is
 * given, whether the listener is set before or after the adapter. An adapter of any other type is
 * set without a listener.
 */
package com.melmenia.homestay.lykj_library.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.melmenia.homestay.lykj_library.widget.banner.internal.BaseBannerAdapter;

/**
 * Swipeable row of images (see BannerUtils); the item click listener is kept across new image
 * lists.
 */
public class Banner extends ViewPager {
    private BaseBannerAdapter.OnItemClickListener mOnItemClickListener;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A new image list comes with a new adapter, and this carries the kept listener over to
        // it.
        if (adapter instanceof BaseBannerAdapter) {
            ((BaseBannerAdapter) adapter).setOnItemClickListener(mOnItemClickListener);
        }
        super.setAdapter(adapter);
    }

    /**
     * 设置图片点击监听
     */
    public void setOnClickListener(BaseBannerAdapter.OnItemClickListener listener) {
        // This is an overload taking the banner listener type; it does not replace View's click
        // listener. The listener is stored for later adapters and also handed to the current one.
        mOnItemClickListener = listener;
        if (getAdapter() instanceof BaseBannerAdapter) {
            ((BaseBannerAdapter) getAdapter()).setOnItemClickListener(listener);
        }
    }
}
