/*
 * Shows a web page inside this fragment, adding the logged-in user's ip, mall id, phone and user
 * id, read from Hawk storage, as query parameters. onCreateView reads those values, builds the
 * address and then calls initWebView. initWebView creates the WebView in code, adds it to the
 * container, wires the progress bar and clients, and applies settings before loading the page. The
 * WebView is destroyed in onDestroy. The class implements CancelAdapt, the AutoSize marker that
 * leaves this fragment out of screen-size adaptation.
 */
package com.quarator.byksellpad.activity.navigation;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseFragment;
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
import me.jessyan.autosize.internal.CancelAdapt;

public class WebFragment extends BaseFragment implements CancelAdapt {
	
	private View rootView13;//关联布局文件
	//网页
	private static final String HOME_URL = "http://s.store.example/app/index.html?";
	private String url;
	private CustomWebView webView;  //web对象
	private ProgressBar progressBar;
	/**
	 * onActivityResult hands a value to this callback once and then clears it.
	 */
	private ValueCallback<Uri> filePathCallback;
	/** 容器 */
	private ViewGroup webContainer;
	//登录个人信息
	private String userId="";  
	/**
	 * These fields default to empty strings, so a value missing from storage still puts its key in
	 * the address with an empty value.
	 */
	private String mallId="";
	private String userPhone="";
	private String userIp="";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView13 = inflater.inflate(R.layout.fragment_system, container, false);
		LinearLayout linearLayout=rootView13.findViewById(R.id.rViews);
		try {//开启硬件加速
			// Build.VERSION.SDK holds the API level as a string. Any exception here is swallowed,
			// which leaves the window flags unchanged.
			if(Integer.parseInt(Build.VERSION.SDK) >= 11)
			{
				getActivity().getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception e) {

		}
		//sp存储
		if(Hawk.contains("user_id")
				&&!TextUtils.isEmpty((CharSequence)Hawk.get("user_id"))){
			// A value is taken only when its key exists and holds a non-empty string; otherwise
			// the empty default stays.
			userId=(String)Hawk.get("user_id");
		}
		if(Hawk.contains("user_ip")
				&&!TextUtils.isEmpty((CharSequence)Hawk.get("user_ip"))){
			userIp=(String)Hawk.get("user_ip");
		}
		if(Hawk.contains("mall_id")
				&&!TextUtils.isEmpty((CharSequence)Hawk.get("mall_id"))){
			mallId=(String)Hawk.get("mall_id");
		}
		if(Hawk.contains("user_phone")
				&&!TextUtils.isEmpty((CharSequence)Hawk.get("user_phone"))){
			userPhone=(String)Hawk.get("user_phone");
		}
		//网页地址拼接登录信息
		url=HOME_URL+"s="+userIp+"&m="+mallId+"&f=pc&p="+userPhone+"&u="+userId;
		//盛放WebView的容器
		webContainer = rootView13.findViewById(R.id.webView1);
		// The url must already be built here because initWebView loads it at its end. For example,
		// with userIp "a", mallId "b" and the rest empty, the address ends in s=a&m=b&f=pc&p=&u=.
		initWebView();
		return rootView13;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {

	}

	/**
	 * Called from initWebView before the chrome client is set, so progressBar is assigned before
	 * any progress callback uses it.
	 */
	private void initProgressBar() {
		progressBar = rootView13.findViewById(R.id.progressBar1);
		progressBar.setMax(100);
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.prag_gro));
	}

	private void initWebView() {
		/*WebView初始化*/
		webView = new CustomWebView(getContext(),null);
		webContainer.addView(webView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		initProgressBar();
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Returning false lets the WebView load clicked links itself instead of passing
				// them to another app.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 监听页面加载完成的代码
				super.onPageFinished(view, url);
			}
		});

		webView.setWebChromeClient(new WebChromeClient(){

			View customView;
			IX5WebChromeClient.CustomViewCallback customViewCallback;
			View originalView;

			@Override
			public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {

				return super.onJsConfirm(webView, s, s1, jsResult);
			}

			@Override
			public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
			}

			@Override
			public void onHideCustomView() {
				if (this.customViewCallback != null){
					this.customViewCallback.onCustomViewHidden();
					this.customViewCallback = null;
				}
				if(this.customView != null){
					ViewGroup parent = ((ViewGroup) customView.getParent());
					parent.removeView(customView);
					parent.addView(originalView);
				}
			}

			@Override
			public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
				return super.onJsAlert(null, s, s1, jsResult);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar is hidden. Any lower value shows the bar and sets it; for
				// example, 40 fills 40 of the max of 100 set in initProgressBar.
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);//加载完网页进度条消失
				} else {
					progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
					progressBar.setProgress(newProgress);//设置进度值
				}
				super.onProgressChanged(view, newProgress);
			}

		});

		webView.setDownloadListener(new DownloadListener() {
			@Override
			//当点击下载文件的时候就会运行的方法
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimetype,
										long contentLength) {

			}
		});

		// 启用支持File协议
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
		// Long.MAX_VALUE gives the app cache no practical size limit.
		webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
		// The cache, database and geolocation stores go under app directories obtained from getDir
		// with mode 0, which is the private mode.
		webSetting.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
		webSetting.setDatabasePath(getActivity().getDir("databases", 0).getPath());
		webSetting.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0).getPath());
		webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		long time = System.currentTimeMillis();

		webView.loadUrl(url);

		// The sync manager must be created before getInstance can return it. The sync runs after
		// loadUrl has been issued.
		CookieSyncManager.createInstance(getContext());
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The guard is needed because webView is only created in onCreateView.
		if (webView != null) {
			webView.destroy();
		}
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_CANCELED) {
			if (requestCode == 0 && filePathCallback !=null) {
				Uri result = null;
				if (data != null && resultCode == Activity.RESULT_CANCELED) {
					result = data.getData();
				}
				// Cleared after delivery so the same callback is not answered twice.
				filePathCallback.onReceiveValue(result);
				filePathCallback = null;
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			if (filePathCallback != null) {
				filePathCallback.onReceiveValue(null);
				filePathCallback = null;
			}
		}
	}

}
