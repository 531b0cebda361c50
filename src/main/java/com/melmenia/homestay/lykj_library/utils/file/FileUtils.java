/*
 * Shows a local image file in an ImageView by passing it to GlideUtils.
 */
package com.melmenia.homestay.lykj_library.utils.file;

import android.widget.ImageView;

import com.melmenia.homestay.lykj_library.utils.GlideUtils;

import java.io.File;

/**
 * 本地文件相关。
 */
public class FileUtils {

    private static FileUtils instance = null;

    private FileUtils() {
    }

    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * 显示本地图片文件
     */
    public void setFileImage(String url, ImageView imageView) {
        // The path is wrapped in a File, and the view's own context scopes the Glide load.
        GlideUtils.getInstance().load(imageView.getContext(), new File(url), imageView);
    }
}
