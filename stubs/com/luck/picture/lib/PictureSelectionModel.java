// Stand-in for PictureSelector (com.luck.picture.lib): the options of one selection. forResult
// opens the system picker (ACTION_GET_CONTENT for pictures); the fragment gets the result in
// onActivityResult and reads it with PictureSelector.obtainMultipleResult.
package com.luck.picture.lib;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class PictureSelectionModel {

    /** selectionMode value for picking several pictures. */
    private static final int MULTIPLE = 2;

    private final Fragment fragment;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int selectionMode = MULTIPLE;
    private boolean compress;

    PictureSelectionModel(Fragment fragment, int mimeType) {
        this.fragment = fragment;
        this.mimeType = mimeType;
    }

    /** The picker is the system's, so its look is the system's. */
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The system picker returns at least one picture or none (cancelled). */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    /** Column count of the picker grid: the system picker lays itself out. */
    public PictureSelectionModel imageSpanCount(int spanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** The system picker previews by itself. */
    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    /** A camera entry is not offered by the system picker. */
    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    /** Cropping is not offered. */
    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    /** Whether each picked picture is also scaled down into a JPEG (LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Thumbnail size of the picker grid: the system picker sizes its own. */
    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    /** GIFs are offered like other pictures. */
    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == com.luck.picture.lib.config.PictureMimeType.ofImage() ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == MULTIPLE && maxSelectNum > 1);
        PictureSelector.lastContext = fragment.requireContext().getApplicationContext();
        PictureSelector.lastCompress = compress;
        fragment.startActivityForResult(intent, requestCode);
    }
}
