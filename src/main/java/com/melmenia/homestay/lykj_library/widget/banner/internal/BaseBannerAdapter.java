/*
 * PagerAdapter that builds one centre-cropped ImageView per URL in instantiateItem, starts
 * GlideUtils loading into it, adds it to the pager and returns the view itself as the page object;
 * destroyItem removes that view again. The click listener is read when a tap happens, so a
 * listener set after pages exist still receives their taps.
 */
package com.melmenia.homestay.lykj_library.widget.banner.internal;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melmenia.homestay.lykj_library.utils.GlideUtils;

import java.util.List;

/**
 * Banner pages: one cropped image per URL, loaded with GlideUtils; a tap on a page tells the
 * item click listener.
 */
public class BaseBannerAdapter extends PagerAdapter {
    private final List<String> mUrls;
    private OnItemClickListener mOnItemClickListener;

    public BaseBannerAdapter(List<String> urls) {
        mUrls = urls;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the view as its page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.getInstance().load(container.getContext(), mUrls.get(position), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so taps are ignored while no listener is set.
                if (mOnItemClickListener != null) {
                    // The pages do not loop, so the page position is also the image's position.
                    mOnItemClickListener.onItemClick(BaseBannerAdapter.this, v, position, position);
                }
            }
        });
        // The view must be in the container before it is returned, or ViewPager has nothing to
        // show for the page.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView from instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    /**
     * 轮播图点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(PagerAdapter parent, View view, int position, int realPosition);
    }
}
