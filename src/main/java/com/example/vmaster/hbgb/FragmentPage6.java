/*
 * Shows one fixed web page in a WebView. onCreateView inflates fragment_6. onActivityCreated then
 * finds webView1 and starts the load, installs a chrome client and hands the view to
 * ShareSDKUtils.prepare. canGoBack and goBack let the hosting activity step through the page's web
 * history; until webview is found they answer false or do nothing.
 */
package com.example.vmaster.hbgb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.js.ShareSDKUtils;

public class FragmentPage6 extends Fragment{
	private WebView webview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A null root means the layout's root params are not resolved against container; the
		// fragment manager attaches the returned view itself.
		return inflater.inflate(R.layout.fragment_6, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// setView must run first, because setListener dereferences webview. getView() is only
		// non-null once onCreateView has returned the inflated layout.
		setView();
		setListener();
		super.onActivityCreated(savedInstanceState);

	}

	private void setView() {
		webview=getView().findViewById(R.id.webView1);
	}

	private void setListener() {
		// Any exception during setup is caught and printed, so the fragment stays alive even if
		// loading cannot start.
		try {
			//链接的网址
			webview.loadUrl("http://www.bulletin.example/index.php/portal/page/index/id/114");
			// wvClient is not set on webview here; it only goes to ShareSDKUtils.prepare together
			// with the view.
			WebViewClient wvClient=new WebViewClient();
			webview.setWebChromeClient(new WebChromeClient()
			{
				@Override
				public boolean onJsAlert(WebView view, String url,
										 String message, JsResult result)
				{
					// Deferring to the base class keeps the default alert handling.
					return super.onJsAlert(view, url, message, result);
				}
			});
			ShareSDKUtils.prepare(webview, wvClient);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	public boolean canGoBack() {
		// webview stays null until onActivityCreated has run.
		if (webview != null) {
			return webview.canGoBack();
		} else {
			return false;
		}

	}

	public void goBack() {
		if (webview != null) {
			webview.goBack();
		}
	}
}
