// Stand-in for AndroidAutoSize (me.jessyan.autosize): its debug logger, which the app uses for its
// own log lines.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
