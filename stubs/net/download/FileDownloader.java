// Stand-in for the HTTP download library the app used to fetch its update package (obfuscated in
// the app; no registry serves it under a name): downloads a URL into a file over HttpURLConnection
// on a background thread, reporting progress to a DownloadListener on the main thread.
package net.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class FileDownloader {

    private static final String TAG = "FileDownloader";
    /** Progress is reported at most this often, in ms (and once at the end). */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private static final FileDownloader INSTANCE = new FileDownloader();

    private final Handler main = new Handler(Looper.getMainLooper());

    private FileDownloader() {
    }

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads url into path (parent folders are made; a partial file is written beside it and
     * renamed when complete). headers may be null. A failed download is logged and leaves no file.
     */
    public void download(final String url, final String path, final Map<String, String> headers, final DownloadListener listener) {
        new Thread(() -> {
            File target = new File(path);
            File part = new File(path + ".part");
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (headers != null) {
                    for (Map.Entry<String, String> h : headers.entrySet()) conn.setRequestProperty(h.getKey(), h.getValue());
                }
                int code = conn.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                final long total = conn.getContentLengthLong();
                main.post(() -> listener.onStart(total));
                File dir = target.getAbsoluteFile().getParentFile();
                if (dir != null) dir.mkdirs();
                long started = System.currentTimeMillis(), lastReport = 0, written = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        written += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            report(listener, written, total, started, now);
                        }
                    }
                }
                report(listener, written, total, started, System.currentTimeMillis());
                if (target.exists() && !target.delete() || !part.renameTo(target)) {
                    throw new IOException("cannot store " + path);
                }
                main.post(listener::onFinish);
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "download failed: " + url, e);
                part.delete();
            } finally {
                if (conn != null) conn.disconnect();
            }
        }, "FileDownloader").start();
    }

    private void report(final DownloadListener listener, final long written, final long total, long started, long now) {
        final float progress = total > 0 ? (float) written / total : 0f;
        final float speed = written * 1000f / Math.max(1, now - started);
        main.post(() -> listener.onProgress(written, total, progress, speed));
    }
}
