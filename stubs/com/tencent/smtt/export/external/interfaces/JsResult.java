// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): the answer to a JavaScript alert or
// confirm, handed on to android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
