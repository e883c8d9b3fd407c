// Stand-in for PictureSelector (com.luck.picture.lib): the media kinds the gallery can be opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** The gallery shows pictures only. */
    public static int ofImage() {
        return 1;
    }
}
