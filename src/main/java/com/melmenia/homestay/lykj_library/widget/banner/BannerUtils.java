/*
 * Singleton, created on first use, whose one method gives a banner a new BaseBannerAdapter over a
 * list of image URLs; the banner then attaches its own click listener to that adapter.
 */
package com.melmenia.homestay.lykj_library.widget.banner;

import com.melmenia.homestay.lykj_library.widget.banner.internal.BaseBannerAdapter;

import java.util.List;

/**
 * Fills banners with images.
 */
public class BannerUtils {
    private static BannerUtils instance;

    private BannerUtils() {
    }

    public static BannerUtils getInstance() {
        if (instance == null) {
            instance = new BannerUtils();
        }
        return instance;
    }

    /**
     * 显示网络图片，从第一张开始
     *
     * @param urls 图片地址
     */
    public void setNormalBanner(Banner banner, List<String> urls) {
        // Each call replaces the adapter, so the pager restarts at page 0.
        banner.setAdapter(new BaseBannerAdapter(urls));
    }
}
