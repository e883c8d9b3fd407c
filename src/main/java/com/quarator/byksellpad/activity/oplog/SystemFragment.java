/*
 * Shows a web page in a com.tencent.smtt web view hosted by this fragment, loading the URL stored
 * in Hawk under "main_url". onCreateView inflates the layout, asks the window for hardware
 * acceleration, reads the URL, then calls initWebView. initWebView adds the web view to the
 * container, sets up the progress bar, the clients and the settings, loads the URL and syncs
 * cookies. onProgressChanged drives the progress bar, onDestroy destroys the web view, and
 * onActivityResult hands a picked result to a pending upload callback once and then clears it.
 */
package com.quarator.byksellpad.activity.oplog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.CustomWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.orhanobut.hawk.Hawk;

public class SystemFragment extends Fragment {




    /**
     * Starts empty and is replaced only when Hawk holds a non-empty "main_url", so without one
     * loadUrl receives an empty string.
     */
    private String mainUrl="";
    private View rootView;

    private CustomWebView webView;
    private ProgressBar progressBar;

    private ViewGroup webContainer;
    /**
     * Answered and set back to null in onActivityResult, so each pending callback receives at most
     * one value.
     */
    private ValueCallback<Uri> uploadCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.fragment_system, container, false);
        try {
            // Build.VERSION.SDK is a string, so it is parsed first; any exception from parsing or
            // from the window call is swallowed and the page still loads, just without the flag.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        // Both checks are needed: the key must exist and its value must be non-empty before it
        // replaces the empty default.
        if(Hawk.contains("main_url")&&!TextUtils.isEmpty((CharSequence)Hawk.get("main_url"))){
            mainUrl=(String)Hawk.get("main_url");
        }
            // The container has to be found before initWebView runs, because initWebView adds the
            // new web view to it.
            webContainer = (ViewGroup) rootView.findViewById(R.id.webView1);
            initWebView();

            return rootView;
    }

    /**
     * Max 100 matches the 0 to 100 values that onProgressChanged passes to setProgress.
     */
    private void initProgressBar() {
        progressBar = rootView.findViewById(R.id.progressBar1);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.prag_gro));
    }

    private void initWebView() {
        // The web view is created in code and stretched to fill the container on both axes.
        webView = new CustomWebView(getContext(), null);
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This must run before loadUrl, because onProgressChanged uses progressBar as soon as
        // loading starts.
        initProgressBar();
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView,
                                                    String url) {
                // Returning false lets the web view load every link itself, so navigation stays
                // inside this fragment.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view,
                                         final IX5WebChromeClient.CustomViewCallback customViewCallback) {

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(null, url, message, result);
            }

            View customView;
            View customViewParent;
            IX5WebChromeClient.CustomViewCallback customViewCallback;
            // Notifies the stored callback once and clears it, then puts customViewParent back in
            // the parent in place of customView.
            @Override
            public void onHideCustomView() {

                if(customViewCallback != null){
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                if(customView != null) {
                    final ViewGroup parent =  (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(customViewParent);
                }
            }


            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it, e.g. 40 draws it at 40 of
                // the max 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        // Set DownloadListener
        webView.setDownloadListener(new DownloadListener() {
            // Downloads the page starts reach this listener, which takes no action on them.
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
            }
        });

        // JavaScript and DOM storage are on; getDir with mode 0 keeps app cache, databases and
        // geolocation data in app-private folders, and Long.MAX_VALUE sets no cache size limit.
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(getActivity().getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long time = System.currentTimeMillis();
        webView.loadUrl(mainUrl);
        // createInstance has to come before getInstance, or sync has no manager to run on.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onDestroy() {
        // The web view is created in code, so it is destroyed here explicitly once the fragment
        // goes away.
        super.onDestroy();
        if (webView != null)
            webView.destroy();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Inside this branch resultCode equals RESULT_CANCELED, so the second test in the
            // ternary is false and result is data's Uri whenever data is non-null.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (requestCode == 0) {
                    if (null == uploadCallback)
                        return;

                    Uri result = (data == null || resultCode != Activity.RESULT_CANCELED) ? null : data.getData();

                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (null != uploadCallback) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
            }
        }





}
