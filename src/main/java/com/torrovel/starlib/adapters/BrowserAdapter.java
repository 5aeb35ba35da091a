/*
 * Hosts a second WebView in a full-screen dialog that page JavaScript drives through execute:
 * creating it, loading URLs, injecting scripts and CSS, showing it and closing it. Every view
 * operation is posted to the UI thread with runOnUiThread. Page-load start, stop and error, and
 * exit, are reported as events through adapterGlobal, the JSAdapter of the most recent execute
 * call. Those events therefore go to whichever caller last used the browser. executeScript replies
 * later, when the injected script calls back into JavaScriptHandler, which checks the call id in
 * pendingCallbacks and answers once.
 */
package com.torrovel.starlib.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BrowserAdapter
{
	private MainActivity activity;
	private Dialog dialog;
	private WebView inAppWebView;
	private boolean show;
	/**
	 * Overwritten on every execute call; events and injected callbacks use the id stored here.
	 */
	JSAdapter adapterGlobal;
	// ids of the scripts injected for a callback, each answered once
	private final Set<String> pendingCallbacks = Collections.synchronizedSet(new HashSet<String>());

	/**
	 * Constant names must match the action strings from JavaScript; an unknown name becomes Empty
	 * and falls to default with no reply.
	 */
	private enum Action
	{
		init,
		Empty, insertCSS, close, show, executeScript, loadURL, once
	}

	private static final String NAME = "InAppBrowser";
	private static final String START_EVENT = "loadstart";
	private static final String STOP_EVENT = "loadstop";
	private static final String ERROR_EVENT = "error";
	private static final String EXIT_EVENT = "exit";

	private static String LOG_TAG = "BrowserAdapter";

	public BrowserAdapter(MainActivity _activity)
	{
		activity = _activity;
	}

	public void execute(String actionAsString, JSONArray args, JSAdapter adapter)
	{
		// Stored before dispatching so a script injected by this call is tagged with this call's
		// id.
		adapterGlobal = adapter;
		Action action = Action.Empty;
		try
		{
			action = Action.valueOf(actionAsString);
		}
		catch (java.lang.IllegalArgumentException e)
		{
			Log.e("PLUGIN", "unexpected error", e);
		}

		try
		{
			// Every action reads the object at index 0, even close and show, which use none of its
			// keys. If args does not start with an object, the JSONException path sends an error
			// reply.
			JSONObject obj = args.getJSONObject(0);
			String url;
			String data;
			switch (action)
			{
				case init:
					// This local shadows the show field; initBrowser sets the field itself.
					boolean show = obj.getBoolean("show");
					initBrowser(show);
					adapter.success();
					break;

				case close:
					close();
					adapter.success();
					break;

				case insertCSS:
					data = obj.getString("data");
					runCss(data);
					adapter.success();
					break;

				case show:
					showDialog();
					adapter.success();
					break;

				case executeScript:
					data = obj.getString("data");
					// No success here: the reply comes when the injected script calls
					// InAppCallback.callback with this call's id.
					runJs(data);
					break;
				case loadURL:
					url = obj.getString("url");
					loadURL(url);
					adapter.success();
					break;

				default:
					break;
			}
		}
		catch (JSONException e)
		{
			// A missing key or a bad first argument ends here with the same message whatever the
			// action was.
			adapter.error("Exception init browser error");
		}
	}

	/**
	 * Builds a fresh dialog and WebView on the UI thread, wires the clients and the InAppCallback
	 * bridge, then shows the dialog, or shows and hides it at once when visible is false.
	 */
	public void initBrowser(final boolean visible)
	{
		activity.runOnUiThread(new Runnable()
		{
			@SuppressLint("NewApi")
			public void run()
			{
				show = visible;
				// Let's create the main dialog
				boolean openWindowHidden = false;
				if (!show)
				{
					openWindowHidden = true;
				}
				// Dismissing the old dialog makes a repeated init replace the browser rather than
				// stack a second window over it.
				if (dialog != null) dialog.dismiss();
				dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar);
				dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
				dialog.setContentView(R.layout.activity_authorization);
				// Not cancelable, so Back does not close it; only the close button or the close
				// action does.
				dialog.setCancelable(false);
				Button close = (Button) dialog.findViewById(R.id.close);
				close.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						close();
					}
				});

				// WebView
				inAppWebView = (WebView) dialog.findViewById(R.id.webview);
				WebSettings settings = inAppWebView.getSettings();
				inAppWebView.setWebChromeClient(new WebChromeClient());
				// This client turns page start, finish and error into loadstart, loadstop and
				// error events.
				InAppBrowserClient initWebViewClient = new InAppBrowserClient(inAppWebView);
				inAppWebView.setWebViewClient(initWebViewClient);
				settings.setJavaScriptEnabled(true);
				settings.setJavaScriptCanOpenWindowsAutomatically(true);
				settings.setBuiltInZoomControls(false);
				settings.setPluginState(WebSettings.PluginState.ON);

				// Enable database unless the launching intent turns storage off
				String databasePath = "";
				boolean clearAllCache = false;
				boolean clearSessionCache = false;
				Bundle bundle = activity.getIntent().getExtras();
				// Missing extras or a missing key both mean storage is enabled.
				boolean enableDatabase = bundle == null ? true : bundle.getBoolean("InAppBrowserStorageEnabled", true);

				if (enableDatabase)
				{
					databasePath = activity.getApplicationContext().getDir("inAppBrowserDB", Context.MODE_PRIVATE)
							.getPath();
					settings.setDatabasePath(databasePath);
					settings.setDatabaseEnabled(true);
				}
				settings.setDomStorageEnabled(true);

				if (clearAllCache)
				{
					CookieManager.getInstance().removeAllCookie();
				}
				else if (clearSessionCache)
				{
					CookieManager.getInstance().removeSessionCookie();
				}

				// Registers JavaScriptHandler under the name InAppCallback, which the wrapper
				// built in injectDeferredObject calls.
				inAppWebView.addJavascriptInterface(new JavaScriptHandler(activity), "InAppCallback");

				inAppWebView.getSettings().setLoadWithOverviewMode(true);
				inAppWebView.getSettings().setUseWideViewPort(true);
				inAppWebView.requestFocus();
				inAppWebView.requestFocusFromTouch();

				// Show dialog
				dialog.show();
				// A hidden browser is still shown first, then hidden, so the dialog window exists
				// and a later showDialog only makes it visible.
				if (openWindowHidden) dialog.hide();
			}
		});
	}

	public void dismiss()
	{
		if (dialog != null) dialog.dismiss();
	}

	public void showDialog()
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (dialog != null) dialog.show();
			}
		});
	}

	public void close()
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (inAppWebView != null)
				{
					// Replacing the client stops loadstop events for the blank page, and dismisses
					// the dialog only once about:blank has finished loading.
					inAppWebView.setWebViewClient(new WebViewClient()
					{
						public void onPageFinished(WebView view, String url)
						{
							if (dialog != null)
							{
								dialog.dismiss();
								dialog = null;
							}
						}
					});

					// NB: wait for about:blank before dismissing
					inAppWebView.loadUrl("about:blank");
					try
					{
						JSONObject obj = new JSONObject();
						obj.put("type", EXIT_EVENT);
						// The exit event goes out at once, before the blank page finishes and the
						// dialog closes.
						sendEvent(obj, true);
					}
					catch (JSONException ex)
					{
						Log.d(LOG_TAG, "Should never happen");
					}
				}
			}
		});
	}

	public void runJs(final String source)
	{
		// The eval result is wrapped in an array and stringified. For example, source 1+1 yields
		// [2], and JavaScriptHandler strips the brackets and replies 2.
		String jsWrapper = "JSON.stringify([eval(%s)])";
		injectDeferredObject(source, jsWrapper, true);
	}

	public void runCss(final String source)
	{
		// The CSS becomes the innerHTML of a new style element appended to body; no callback is
		// requested.
		String jsWrapper = "(function(d) { var c = d.createElement('style'); c.innerHTML = %s; d.body.appendChild(c);})(document)";
		injectDeferredObject(source, jsWrapper, false);
	}

	private void injectDeferredObject(String source, String jsWrapper, boolean killCb)
	{
		String scriptToInject;
		if (jsWrapper != null)
		{
			// JSON-encoding a one-element array gives an escaped, double-quoted string literal.
			// For example, source a"b gives ["a\"b"], and the substring drops the brackets to
			// leave "a\"b" for %s.
			JSONArray jsonEsc = new JSONArray();
			jsonEsc.put(source);
			String jsonRepr = jsonEsc.toString();
			String jsonSourceString = jsonRepr.substring(1, jsonRepr.length() - 1);
			scriptToInject = String.format(jsWrapper, jsonSourceString);
		}
		else
		{
			scriptToInject = source;
		}
		final String finalScriptToInject;
		// Only runJs passes true. The id is registered before the script runs so the callback can
		// find it.
		if (killCb)
		{
			pendingCallbacks.add(adapterGlobal.getMyId());
			// The injected call passes the call id and the wrapped result to
			// InAppCallback.callback.
			finalScriptToInject = "InAppCallback.callback('" + adapterGlobal.getMyId() + "'," + scriptToInject + ")";
		}
		else finalScriptToInject = scriptToInject;
		Log.d("INJECT_GO", finalScriptToInject);
		activity.runOnUiThread(new Runnable()
		{
			@SuppressLint("NewApi")
			public void run()
			{
				// Before KitKat the script runs through a javascript: URL. Later versions use
				// evaluateJavascript with no result callback, because the reply comes through
				// InAppCallback.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
				{
					inAppWebView.loadUrl("javascript:" + finalScriptToInject);
				}
				else
				{
					inAppWebView.evaluateJavascript(finalScriptToInject, null);
				}
			}
		});
	}

	public class JavaScriptHandler
	{
		Context mContext;

		public JavaScriptHandler(Context context)
		{
			this.mContext = context;
		}

		@JavascriptInterface
		public void callback(String callbackId, String response)
		{
			// remove returns false for unknown or already answered ids. Each injected script
			// therefore answers at most once, and calls with any other id are ignored.
			if (!pendingCallbacks.remove(callbackId)) return;
			JSAdapter callbackAdapter = new JSAdapter(callbackId, activity);
			// Strips the outer brackets added by the wrapper: [2] becomes 2, and ["x"] becomes "x"
			// with its JSON quotes kept.
			if (response.startsWith("["))
			{
				response = response.substring(1, response.length() - 1);
			}
			Log.d("INAPP_CALLBACK", callbackId + " " + response);
			callbackAdapter.success(response);
		}
	}

	public class InAppChromeClient extends WebChromeClient
	{

		private WebView webView;

		public InAppChromeClient(WebView webView)
		{
			super();
			this.webView = webView;
		}

		/**
		 * Returning false leaves prompt dialogs to the WebView's default handling.
		 */
		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
		{

			return false;
		}
	}

	/*
	 * The webview client receives notifications about appView
	 */
	public class InAppBrowserClient extends WebViewClient
	{
		WebView webView;

		/**
		 * Constructor.
		 * 
		 * @param webView
		 */
		public InAppBrowserClient(WebView webView)
		{
			this.webView = webView;
		}

		/**
		 * Notify the host application that a page has started loading. This
		 * method is called once for each main frame load so a page with iframes
		 * or framesets will call onPageStarted one time for the main frame. This
		 * also means that onPageStarted will not be called when the contents of
		 * an embedded frame changes, i.e. clicking a link whose target is an
		 * iframe.
		 * 
		 * @param view
		 *            The webview initiating the callback.
		 * @param url
		 *            The url of the page.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);

			String newloc = "";
			if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:"))
			{
				newloc = url;
			}
			else
			{
				// Assume that everything is HTTP at this point, because if you
				// don't specify,
				// it really should be. Complain loudly about this!!!
				Log.e(LOG_TAG, "Possible Uncaught/Unknown URI");
				newloc = "http://" + url;
			}

			// Create message to indicate navigation to new page
			try
			{
				JSONObject obj = new JSONObject();
				obj.put("type", START_EVENT);
				obj.put("url", newloc);
				sendEvent(obj, true);
			}
			catch (JSONException ex)
			{
				Log.e(LOG_TAG, "URI passed in has caused a JSON error.");
			}
		}

		/*
		 * onPageFinished() is called when the WebView load has completed. 'url'
		 * is the URL of the page just finished loading. This function is called
		 * only for the main frame.
		 */
		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);

			// Create callback message for loadstop.
			try
			{
				JSONObject obj = new JSONObject();
				obj.put("type", STOP_EVENT);
				obj.put("url", url);
				sendEvent(obj, true);
			}
			catch (JSONException ex)
			{
				Log.d(LOG_TAG, "Should never happen");
			}
		}

		/**
		 * Notify the host application that an error occurred while loading a
		 * resource. The framework will use this to indicate that an error
		 * occurred while loading the main page of the application.
		 * 
		 * @param view
		 *            The WebView of ChromeClient that initiated the callback.
		 * @param errorCode
		 *            The error code, see ChromeClient.
		 * @param description
		 *            A String describing the error.
		 * @param failingUrl
		 *            The url that failed to load.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			super.onReceivedError(view, errorCode, description, failingUrl);

			try
			{
				JSONObject obj = new JSONObject();
				obj.put("type", ERROR_EVENT);
				obj.put("url", failingUrl);
				obj.put("code", errorCode);
				obj.put("message", description);
				// The second argument differs from the other events, but sendEvent does not read
				// it.
				sendEvent(obj, false);
			}
			catch (JSONException ex)
			{
				Log.d(LOG_TAG, "Should never happen");
			}
		}
	}

	/**
	 * Maps the event type to a cb overload: loadstart and loadstop pass the url, exit passes
	 * nothing, and error passes the whole object. Other types send nothing, and JSON errors are
	 * dropped.
	 */
	public void sendEvent(JSONObject obj, boolean b)
	{
		try
		{
			if (obj.getString("type").equals(START_EVENT))
			{
				adapterGlobal.cb(NAME, START_EVENT, obj.getString("url"));
			}
			else if (obj.getString("type").equals(STOP_EVENT))
			{
				adapterGlobal.cb(NAME, STOP_EVENT, obj.getString("url"));
			}
			else if (obj.getString("type").equals(EXIT_EVENT))
			{
				adapterGlobal.cb(NAME, EXIT_EVENT);
			}
			else if (obj.getString("type").equals(ERROR_EVENT))
			{
				adapterGlobal.cb(NAME, ERROR_EVENT, obj);
			}

		}
		catch (JSONException e)
		{

		}

	}

	public void loadURL(final String url)
	{
		// Posted to the UI thread because the WebView must be used there.
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				inAppWebView.loadUrl(url);
			}
		});
	}

}
