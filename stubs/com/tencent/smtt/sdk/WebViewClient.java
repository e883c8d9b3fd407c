// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): the page-navigation callbacks that
// WebView hands on from android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** true: the app handles the URL itself; false: the web view loads it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
