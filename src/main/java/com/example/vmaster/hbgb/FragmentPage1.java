/*
 * Shows one fixed web page inside the app. onCreateView inflates fragment_1 and onActivityCreated
 * finds webView1 in it and loads the page. A WebChromeClient is set, and ShareSDKUtils.prepare
 * gives the view a plain WebViewClient, so links open in the WebView.
 */
package com.example.vmaster.hbgb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.js.ShareSDKUtils;

public class FragmentPage1 extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_1, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// getView() is non-null here because onCreateView has already returned the inflated
		// layout.
		WebView webview=getView().findViewById(R.id.webView1);
		//链接的网址
		webview.loadUrl("http://www.bulletin.example/index.php/portal/page/index/id/110");
		webview.setWebChromeClient(new WebChromeClient());
		ShareSDKUtils.prepare(webview, new WebViewClient());
		super.onActivityCreated(savedInstanceState);
	}
}
