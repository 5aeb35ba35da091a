/*
 * Follows the real start path: the Intent that LaunchActivity starts is the one that builds
 * MainActivity. The test then checks the page URL, JavaScript, the bridge type and that the page
 * asset is packaged.
 */
package com.torrovel.starlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.torrovel.starlib.adapters.Adapter;
import com.torrovel.starlib.adapters.WrapAdapter;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does: the launcher activity, then the MainActivity it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void launcherOpensMainActivityWithThePageAndBridge() throws Exception
	{
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		Intent next = shadowOf(launch).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// Building from next passes along whatever LaunchActivity put on the Intent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		WebView page = (WebView) main.findViewById(R.id.wv);
		assertEquals(WrapAdapter.PAGE, shadowOf(page).getLastLoadedUrl());
		assertTrue(page.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(page).getJavascriptInterface(WrapAdapter.BRIDGE) instanceof Adapter);
		// PAGE names this asset path, so opening it shows that the page the WebView loads is
		// packaged.
		InputStream html = main.getAssets().open("www/index.html");
		assertNotNull(html);
		html.close();
	}
}
