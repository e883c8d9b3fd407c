// Stand-in for the helper of the Telrinix scale SDK (the app names it app.util.FileValidator and
// common.util.FileValidator): the SDK's data folder, its log, file checks and unsigned bytes.
package app.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public final class FileValidator {

    private static final FileValidator INSTANCE = new FileValidator();

    private FileValidator() {
    }

    public static FileValidator getInstance() {
        return INSTANCE;
    }

    /** The SDK's folder sub (e.g. "Telrinix/") in shared storage, ending in '/', or "" when there is none. */
    public String getDataPath(String sub) {
        File root = Environment.getExternalStorageDirectory();
        if (root == null) return "";
        File dir = new File(root, sub);
        if (!dir.isDirectory() && !dir.mkdirs()) return "";
        String path = dir.getAbsolutePath();
        return path.endsWith("/") ? path : path + "/";
    }

    public void writeLog(String tag, String message) {
        Log.i(tag, message);
    }

    /** true when path names an existing, readable file. */
    public boolean isValid(String path) {
        if (path == null || path.isEmpty()) return false;
        File f = new File(path);
        return f.isFile() && f.canRead();
    }

    /** The byte read as unsigned, 0..255. */
    public int byteToInt(byte b) {
        return b & 0xFF;
    }
}
