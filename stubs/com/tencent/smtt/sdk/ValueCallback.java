// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): a value handed back to the page
// (e.g. a chosen file).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
