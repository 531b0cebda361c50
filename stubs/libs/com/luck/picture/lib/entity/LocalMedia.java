// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity).
package com.luck.picture.lib.entity;

/**
 * A picked image as a readable file path. Nothing is cropped or compressed, so the compressed path
 * is the file itself and there is no cut path.
 */
public class LocalMedia {
    private final String mPath;

    public LocalMedia(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public String getCutPath() {
        return null;
    }

    /**
     * This stub gives the picked path itself, where PictureSelector gives null when nothing was
     * compressed.
     */
    public String getCompressPath() {
        return mPath;
    }
}
