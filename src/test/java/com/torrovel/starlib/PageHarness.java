/*
 * Each test gets a fresh, resumed MainActivity. The helpers call the bridge, run the main looper
 * so that posted answers arrive, and format the expected answer strings.
 */
package com.torrovel.starlib;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.torrovel.starlib.adapters.Adapter;
import com.torrovel.starlib.adapters.WrapAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

/**
 * Starts MainActivity and plays the page: calls go through the Adapter registered on the main
 * WebView, answers are the scripts that WebView was asked to evaluate.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PageHarness
{
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected WebView page;

	@Before
	public void startApp()
	{
		// setup drives create, start and resume before the test body runs.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		page = (WebView) activity.findViewById(R.id.wv);
	}

	protected Adapter bridge()
	{
		return (Adapter) shadowOf(page).getJavascriptInterface(WrapAdapter.BRIDGE);
	}

	/** Calls the plugin as the page does, with params [object]. */
	protected void call(String plugin, String action, String id, String object)
	{
		// Wrapping gives a one-element array: {"path":"a"} becomes [{"path":"a"}], which the
		// plugins read as args[0]. idle then runs the answers posted to the UI thread.
		bridge().action(plugin, action, id, "[" + object + "]");
		idle();
	}

	protected List<String> scripts()
	{
		// The cast holds only when RecordingWebView is the shadow in use. The copy is taken under
		// the lock the writers use, so callers may index it freely.
		List<String> scripts = ((RecordingWebView) Shadow.extract(page)).scripts;
		synchronized (scripts)
		{
			return new ArrayList<String>(scripts);
		}
	}

	protected String last()
	{
		List<String> all = scripts();
		return all.isEmpty() ? null : all.get(all.size() - 1);
	}

	protected static String response(String id, int type, String status, String arg)
	{
		// response("3", 2, "ok", "false") gives cordova.response(3, 2, 'ok', 'false'): the id
		// stays unquoted and the arg is single-quoted.
		return "cordova.response(" + id + ", " + type + ", '" + status + "', '" + arg + "')";
	}

	protected static String event(String plugin, String name, int type, String arg)
	{
		return "cordova.event('" + plugin + "', '" + name + "', " + type + ", '" + arg + "')";
	}

	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for work done on other threads. */
	protected static void await(BooleanSupplier condition)
	{
		// Polls every 10 ms and idles the main looper each round, so work posted from other
		// threads gets to run; it fails after 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end) fail("timed out");
			idle();
			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
