package app.log;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Files of the device logs, kept under shared storage.
 */
public class FileUtil {

    /**
     * The path of file name in folder dir under shared storage (dir "/log/dsp" gives
     * &lt;storage&gt;/log/dsp/name), creating the folder; "" when there is no storage or the
     * folder cannot be made.
     */
    public static String buildPath(String dir, String name) {
        File root = Environment.getExternalStorageDirectory();
        if (root == null) return "";
        File folder = new File(root, dir);
        if (!folder.isDirectory() && !folder.mkdirs()) return "";
        return new File(folder, name).getAbsolutePath();
    }

    /** Writes text and a line break to path, after what is there when append is true; false on failure. */
    public static boolean appendToFile(String path, String text, boolean append) {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(path, append), StandardCharsets.UTF_8)) {
            w.write(text);
            w.write("\n");
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
