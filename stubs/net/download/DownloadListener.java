// Stand-in for the HTTP download library the app used to fetch its update package (obfuscated in
// the app; no registry serves it under a name): the progress callbacks of one download, called on
// the main thread.
package net.download;

public interface DownloadListener {

    /** The transfer started; total is the length in bytes, or -1 when the server does not say. */
    void onStart(long total);

    /** Bytes written so far, the total (-1 if unknown), the fraction done (0..1) and bytes per second. */
    void onProgress(long written, long total, float progress, float speed);

    /** The whole file is stored at the target path. */
    void onFinish();
}
