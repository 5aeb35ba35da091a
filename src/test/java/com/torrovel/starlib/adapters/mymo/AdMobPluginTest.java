/*
 * Calls the AdMob plugin's banner and interstitial actions through the page harness, over the ad
 * classes that load without a network. It checks both the views added to the activity and the
 * exact script calls sent back to the page, in their order. The answer to a call comes before the
 * ad events that the load raises later.
 */
package com.torrovel.starlib.adapters.mymo;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.torrovel.starlib.PageHarness;

import java.util.Arrays;

import org.junit.Test;

/** The AdMob plugin as the page calls it, on the ad service's stand-in. */
public class AdMobPluginTest extends PageHarness
{
	/**
	 * The payloads of the ad events for each ad type, as the page receives them.
	 */
	private static String banner = "{\"adType\":\"banner\"}";
	private static String inter = "{\"adType\":\"interstitial\"}";

	private ViewGroup content()
	{
		// The activity's content frame. With the page alone it holds one child, so a banner
		// becomes the second.
		return (ViewGroup) activity.findViewById(android.R.id.content);
	}

	@Test
	public void bannerIsShownAtTheBottomAndRemoved()
	{
		call("AdMob", "createBanner", "1", "{\"adId\":\"unit\"}");
		// Two children: the page, plus the banner's AdView added on top at index 1.
		assertEquals(2, content().getChildCount());
		AdView ad = (AdView) content().getChildAt(1);
		// The mask with BOTTOM lets the check hold whatever horizontal gravity the plugin also
		// sets.
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity & Gravity.BOTTOM);
		call("AdMob", "removeBanner", "2", "{}");
		assertEquals(1, content().getChildCount());
		// The ok answer comes before onAdLoaded because AdView.loadAd posts its result to the main
		// looper.
		assertEquals(Arrays.asList(response("1", 2, "ok", ""), event("AdMob", "onAdLoaded", 2, banner),
				response("2", 2, "ok", "")), scripts());
	}

	@Test
	public void bannerWithoutAdIdFailsToLoad()
	{
		call("AdMob", "createBanner", "1", "{\"adId\":\"\"}");
		// An empty adId makes AdView report ERROR_CODE_INVALID_REQUEST, which reaches the page as
		// error 1.
		assertEquals(event("AdMob", "onAdFailLoad", 2, "{\"adType\":\"banner\",\"error\":1}"), last());
	}

	@Test
	public void interstitialIsShownOnlyOnceLoaded()
	{
		// Showing before any prepare is refused with an err answer and raises no ad event.
		call("AdMob", "showInterstitial", "1", "{}");
		call("AdMob", "prepareInterstitial", "2", "{\"adId\":\"unit\"}");
		call("AdMob", "showInterstitial", "3", "{}");
		assertEquals(Arrays.asList(response("1", 2, "err", "interstitial not loaded"), response("2", 2, "ok", ""),
				event("AdMob", "onAdLoaded", 2, inter), response("3", 2, "ok", ""),
				event("AdMob", "onAdPresent", 2, inter)), scripts());
	}
}
