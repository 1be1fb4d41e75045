/*
 * Stand-in for ShareSDK's JavaScript bridge (cn.sharesdk.js), which no registry here serves. It
 * makes no link to the share service: prepare only hands the WebViewClient to the WebView, so
 * the pages open inside the app.
 */
package cn.sharesdk.js;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ShareSDKUtils {
	public static void prepare(WebView webview, WebViewClient wvClient) {
		webview.setWebViewClient(wvClient);
	}
}
