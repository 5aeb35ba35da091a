/*
 * Sets up the WebView with id wv. onCreate turns on JavaScript and DOM storage, registers the
 * Adapter under BRIDGE and only then loads PAGE, so the bridge exists before the page's scripts
 * run. dismiss undoes the registration.
 */
package com.torrovel.starlib.adapters;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.R;

/**
 * Wraps the main WebView: the app page, with the Adapter registered as its bridge.
 */
public class WrapAdapter
{
	public static final String BRIDGE = "Adapter";
	public static final String PAGE = "file:///android_asset/www/index.html";

	private MainActivity activity;
	private Adapter adapter;
	private WebView webView;

	public WrapAdapter(MainActivity _activity, Adapter _adapter)
	{
		activity = _activity;
		adapter = _adapter;
	}

	public void onCreate()
	{
		webView = (WebView) activity.findViewById(R.id.wv);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		webView.addJavascriptInterface(adapter, BRIDGE);
		webView.loadUrl(PAGE);
	}

	public void dismiss()
	{
		// The null check makes a second dismiss, or one before onCreate, do nothing.
		if (webView != null)
		{
			webView.removeJavascriptInterface(BRIDGE);
			webView.destroy();
			webView = null;
		}
	}
}
