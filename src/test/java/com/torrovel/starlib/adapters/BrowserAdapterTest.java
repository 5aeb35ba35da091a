/*
 * Drives the InAppBrowser plugin through the page bridge. init opens a dialog holding its own
 * WebView, and the tests read that WebView's state and the scripts each WebView evaluated.
 */
package com.torrovel.starlib.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.torrovel.starlib.PageHarness;
import com.torrovel.starlib.R;
import com.torrovel.starlib.RecordingWebView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

public class BrowserAdapterTest extends PageHarness
{
	private Dialog dialog;
	private WebView browser;

	/**
	 * init must answer type 1 ok with no value; the dialog and its webview are then taken from the
	 * latest dialog shown.
	 */
	private void open(boolean show)
	{
		call("InAppBrowser", "init", "1", "{\"show\":" + show + "}");
		assertEquals(response("1", 1, "ok", ""), last());
		dialog = ShadowDialog.getLatestDialog();
		browser = (WebView) dialog.findViewById(R.id.webview);
	}

	private String lastInBrowser()
	{
		List<String> scripts = ((RecordingWebView) Shadow.extract(browser)).scripts;
		return scripts.get(scripts.size() - 1);
	}

	@Test
	public void opensLoadsReportsAndCloses()
	{
		open(true);
		assertTrue(dialog.isShowing());

		call("InAppBrowser", "loadURL", "2", "{\"url\":\"https://example.org/a\"}");
		assertEquals("https://example.org/a", shadowOf(browser).getLastLoadedUrl());
		shadowOf(browser).getWebViewClient().onPageStarted(browser, "https://example.org/a", null);
		// The browser's WebViewClient turns page start and finish into loadstart and loadstop
		// events carrying the URL.
		assertEquals(event("InAppBrowser", "loadstart", 2, "https://example.org/a"), last());
		shadowOf(browser).getWebViewClient().onPageFinished(browser, "https://example.org/a");
		assertEquals(event("InAppBrowser", "loadstop", 2, "https://example.org/a"), last());

		call("InAppBrowser", "close", "3", "{}");
		// The exit event is the second-to-last script, so one more script follows it from the
		// close call.
		assertEquals(event("InAppBrowser", "exit", 1, ""), scripts().get(scripts().size() - 2));
		assertEquals("about:blank", shadowOf(browser).getLastLoadedUrl());
		// close loads about:blank first, and the dialog only goes away once that page has finished
		// loading.
		assertTrue(dialog.isShowing());
		shadowOf(browser).getWebViewClient().onPageFinished(browser, "about:blank");
		assertFalse(dialog.isShowing());
		call("InAppBrowser", "show", "4", "{}");
		assertEquals(response("4", 1, "ok", ""), last());
	}

	@Test
	public void runsScriptsAndStylesInTheBrowserPage()
	{
		open(true);
		call("InAppBrowser", "executeScript", "7", "{\"data\":\"document.title\"}");
		// The code is wrapped in eval and JSON.stringify and sent to InAppCallback with the call
		// id, so the result comes back through the JavaScriptHandler.
		assertEquals("InAppCallback.callback('7',JSON.stringify([eval(\"document.title\")]))", lastInBrowser());
		BrowserAdapter.JavaScriptHandler callback =
				(BrowserAdapter.JavaScriptHandler) shadowOf(browser).getJavascriptInterface("InAppCallback");
		callback.callback("7", "[\"Title\"]");
		// The first array element comes back as the answer to call 7.
		assertEquals(response("7", 2, "ok", "\"Title\""), last());
		int answered = scripts().size();
		callback.callback("7", "[\"again\"]");
		callback.callback("9", "[\"forged\"]");
		// A second callback for an answered id, or one for an id never sent, must add no script.
		assertEquals(answered, scripts().size());

		call("InAppBrowser", "insertCSS", "8", "{\"data\":\"body{color:red}\"}");
		assertEquals("(function(d) { var c = d.createElement('style'); c.innerHTML = \"body{color:red}\"; "
				+ "d.body.appendChild(c);})(document)", lastInBrowser());
		assertEquals(response("8", 1, "ok", ""), last());
	}

	@Test
	public void staysHiddenUntilShownAndRefusesACallWithoutItsObject()
	{
		open(false);
		assertFalse(dialog.isShowing());
		call("InAppBrowser", "show", "2", "{}");
		assertTrue(dialog.isShowing());

		bridge().action("InAppBrowser", "init", "3", "[]");
		// Params without an object at index 0 answer an error rather than throwing.
		assertEquals(response("3", 2, "err", "Exception init browser error"), last());
	}
}
