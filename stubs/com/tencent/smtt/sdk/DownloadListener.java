// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): told when a link leads to a download,
// handed on from android.webkit.DownloadListener.
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
