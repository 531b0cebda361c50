/*
 * Thin wrappers that start a Glide load into an ImageView from a url, a resource id or a file.
 */
package com.melmenia.homestay.lykj_library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 用 Glide 加载图片：网络地址、资源 id 或本地文件。
 */
public class GlideUtils {

    private static GlideUtils instance = null;

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    public void load(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle, and a new load into the
        // same view replaces any earlier one.
        Glide.with(context).load(url).into(imageView);
    }

    public void load(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public void load(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }
}
