// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config).
package com.luck.picture.lib.config;

/**
 * Kinds of media a gallery may offer; only images are used.
 */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
