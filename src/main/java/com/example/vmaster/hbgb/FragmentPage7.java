/*
 * Mirrors FragmentPage6 but inflates fragment_7 and loads a different page id. onActivityCreated
 * finds webView1, starts the load, installs a chrome client and passes the view to
 * ShareSDKUtils.prepare. The activity calls canGoBack and goBack to walk back through the page's
 * history before leaving the page.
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

public class FragmentPage7 extends Fragment{
	private WebView webview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root the XML root's layout params are not applied to container; the fragment
		// manager adds the view itself.
		return inflater.inflate(R.layout.fragment_7, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// setView must come before setListener, which uses webview. getView() returns the layout
		// inflated in onCreateView.
		setView();
		setListener();
		super.onActivityCreated(savedInstanceState);

	}

	private void setView() {
		webview=getView().findViewById(R.id.webView1);
	}

	private void setListener() {
		// Exceptions from loading or setup are printed and swallowed, so the fragment is not torn
		// down by them.
		try {
			//链接的网址
			webview.loadUrl("http://www.bulletin.example/index.php/portal/page/index/id/123");
			// This client is only passed to ShareSDKUtils.prepare and is not installed on webview
			// directly.
			WebViewClient wvClient=new WebViewClient();
			webview.setWebChromeClient(new WebChromeClient()
			{
				@Override
				public boolean onJsAlert(WebView view, String url,
										 String message, JsResult result)
				{
					// Calling super keeps the default alert behaviour.
					return super.onJsAlert(view, url, message, result);
				}
			});
			ShareSDKUtils.prepare(webview, wvClient);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	public boolean canGoBack() {
		// Before onActivityCreated, webview is null and this answers false.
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
