// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): holds the callback of a full-screen
// custom view (video), handed on to android.webkit.WebChromeClient.CustomViewCallback.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
