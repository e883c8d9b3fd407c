/*
 * Static logging that sends each message to logcat and appends it to a daily file, with each
 * output switched by its own public flag. The four level methods differ only in the level letter
 * they pass on.
 */
package app.log;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import java.text.SimpleDateFormat;

public class Logger {
    /**
     * Both flags are public and static, so any caller can turn either output off for the whole
     * process.
     */
    public static boolean fileLogEnabled = true;
    public static boolean logcatEnabled = true;

    public static void verbose(String tag, String msg) {
        if (logcatEnabled) Log.v(tag, msg);
        if (fileLogEnabled) writeLogFile(tag, "V", msg);
    }

    //-- public: debug ----------------------------------------------------------
    public static void debug(String tag, String msg) {
        if (logcatEnabled) Log.d(tag, msg);
        if (fileLogEnabled) writeLogFile(tag, "D", msg);
    }

    //-- public: info -----------------------------------------------------------
    public static void info(String tag, String msg) {
        if (logcatEnabled) Log.i(tag, msg);
        if (fileLogEnabled) writeLogFile(tag, "I", msg);
    }

    //-- public: error ----------------------------------------------------------
    public static void error(String tag, String msg) {
        if (logcatEnabled) Log.e(tag, msg);
        if (fileLogEnabled) writeLogFile(tag, "E", msg);
    }

    //-- public: write log file -------------------------------------------------
    public static void writeLogFile(String tag, String level, String msg) {
        // Names the file after the current date, so each calendar day starts a new file.
        String filename = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()) + ".log";
        String path = FileUtil.buildPath("/log/dsp", filename);
        // An empty path from FileUtil means no file line is written.
        if (TextUtils.isEmpty(path)) return;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // Each line is tab-separated: a millisecond timestamp, the level letter, the tag, an arrow
        // marker, then the message.
        String log = formatter.format(Long.valueOf(System.currentTimeMillis()))
                + "\t" + level + "\t" + tag + "\t-->\t" + msg;
        Intent intent = new Intent("LOG_TEXT_ACTION");
        intent.putExtra("LOG_TEXT_EXTRA", log);

        FileUtil.appendToFile(path, log, true);
    }
}
