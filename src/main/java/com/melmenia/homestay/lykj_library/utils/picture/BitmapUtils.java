/*
 * Frees the memory of an ImageView's bitmap by detaching the bitmap and recycling it.
 */
package com.melmenia.homestay.lykj_library.utils.picture;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片内存回收。
 */
public class BitmapUtils {

    private static BitmapUtils instance = null;

    private BitmapUtils() {
    }

    public static BitmapUtils getInstance() {
        if (instance == null) {
            instance = new BitmapUtils();
        }
        return instance;
    }

    /**
     * 取下 ImageView 的图片并回收其 Bitmap
     */
    public void recycle(View view) {
        if (view instanceof ImageView) {
            // The drawable is detached before recycling, so the view never draws a recycled
            // bitmap, which would throw.
            Drawable drawable = ((ImageView) view).getDrawable();
            ((ImageView) view).setImageDrawable(null);
            // Other drawable types are removed from the view but not recycled; a view that is not
            // an ImageView is left untouched.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
}
