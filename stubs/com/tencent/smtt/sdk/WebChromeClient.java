// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): the browser-chrome callbacks (JS
// dialogs, progress, full-screen views) that WebView hands on from android.webkit.WebChromeClient.
// Returning false from onJsAlert/onJsConfirm lets the platform show its own dialog.
package com.tencent.smtt.sdk;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }
}
