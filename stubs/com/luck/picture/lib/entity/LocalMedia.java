// Stand-in for PictureSelector (com.luck.picture.lib): one picked picture.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    /** A local copy of the picked file. */
    public String getPath() {
        return path;
    }

    /** The scaled-down JPEG when compress(true) was asked for, otherwise null. */
    public String getCompressPath() {
        return compressPath;
    }
}
