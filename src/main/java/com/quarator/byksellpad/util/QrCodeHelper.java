/*
 * Turns text into a square QR code bitmap with ZXing and writes bitmaps as JPEG files under
 * external storage. createQrCode runs through the shared instance from getInstance, while
 * saveBitmap is static and needs no instance; the two share no state.
 */
package com.quarator.byksellpad.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.quarator.byksellpad.base.BaseApp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QrCodeHelper {
    private static QrCodeHelper instance = null;

    private QrCodeHelper() {
        // 私有构造函数，防止外部实例化
    }

    public static QrCodeHelper getInstance() {
        if (instance == null) {
            instance = new QrCodeHelper();
        }
        return instance;
    }

    /**
     * Returns null for an empty string or when encoding throws WriterException; otherwise it
     * returns a square bitmap with WidthAndHeight pixels per side.
     */
    public Bitmap createQrCode(String TransiactionString, int WidthAndHeight) {
        if (TransiactionString.isEmpty()) {

            return null;
        } else {
            try {
                Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
                // Encodes the text as UTF-8 so that non-ASCII content survives.
                hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                BitMatrix bitmatrix = new QRCodeWriter().encode(TransiactionString,
                        BarcodeFormat.QR_CODE, WidthAndHeight, WidthAndHeight, hst);
                // Pixels are stored row by row, one int per pixel. With WidthAndHeight 200, the
                // module at x=3, y=2 lands at index 2*200+3 = 403. Set modules become opaque black
                // and the rest opaque white.
                int[] pixels = new int[WidthAndHeight * WidthAndHeight];
                for (int y = 0; y < WidthAndHeight; y++) {
                    for (int x = 0; x < WidthAndHeight; x++) {
                        if (bitmatrix.get(x, y)) {
                            pixels[y * WidthAndHeight + x] = 0xff000000;
                        } else {
                            pixels[y * WidthAndHeight + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(WidthAndHeight, WidthAndHeight, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, WidthAndHeight, 0, 0, WidthAndHeight, WidthAndHeight);
                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        }

    }

    /**
     * Writes the bitmap to socailName.jpg in the vip_imgage folder at JPEG quality 80, replacing
     * any file of that name. It then asks the media scanner to index the file and shows a toast
     * with the folder path. Returns false when compress reports a failure or an IOException
     * occurs, and true otherwise.
     */
    public static boolean saveBitmap(String socailName, Bitmap mBitmap, Context mContext) {
        boolean fileType = false;
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vip_imgage";

        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir's result is not checked; if the folder cannot be made, opening the stream
            // throws an IOException and the method returns false.
            appDir.mkdir();
        }

//      定义文件名
        File file = new File(appDir, socailName + ".jpg");
        try {

            FileOutputStream mFileOutputStream = new FileOutputStream(file);
            fileType = mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, mFileOutputStream);
            mFileOutputStream.flush();
            mFileOutputStream.close();
            if (!fileType) {
                return false;
            }
            Uri uri = Uri.fromFile(file);
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            BaseApp.showToast("图片已保存到" + appDir.getPath().toString());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (fileType) {
            return true;
        } else {
            return false;
        }
    }

}
