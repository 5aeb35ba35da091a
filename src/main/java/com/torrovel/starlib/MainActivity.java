/*
 * Hosts the app page. onCreate shows the layout holding the main WebView and builds one Adapter,
 * and every lifecycle callback and activity result goes on to that Adapter. execJs is how code on
 * other threads reaches the page.
 */
package com.torrovel.starlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.torrovel.starlib.adapters.Adapter;

public class MainActivity extends Activity
{
	private Adapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		adapter = new Adapter(this);
		adapter.onCreate();
	}

	/**
	 * Evaluates the script in the main WebView on the UI thread; the plugins call it from any thread.
	 */
	public void execJs(final String script)
	{
		// The view is looked up inside the Runnable, so both the lookup and the evaluation happen
		// on the UI thread.
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				((WebView) findViewById(R.id.wv)).evaluateJavascript(script, null);
			}
		});
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		adapter.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		adapter.onResume();
	}

	@Override
	protected void onDestroy()
	{
		// The Adapter is torn down before super.onDestroy, while the activity is still fully
		// alive.
		adapter.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The Adapter sees the result first; only a false return hands it to the default handling.
		if (!adapter.onActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
	}
}
