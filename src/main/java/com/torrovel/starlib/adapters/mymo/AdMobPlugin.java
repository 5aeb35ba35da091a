/*
 * Runs the page's ad calls on the UI thread. execute turns the action name into an Action, reads
 * the call's object from args[0] and hands it to one of four methods, each posting a Runnable that
 * changes the ad views and answers through the caller's JSAdapter. The banner and interstitial
 * stay in fields between calls, so removeBanner and showInterstitial act on what an earlier create
 * or prepare left. Load results arrive later through Events, which keeps the id of the JSAdapter
 * whose call created the ad.
 */
package com.torrovel.starlib.adapters.mymo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.JSAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A banner at the bottom of the activity's content and an interstitial. Each call answers through
 * its JSAdapter; the ads' listener events go to the page as AdMob events with the ad type.
 */
public class AdMobPlugin implements PluginAdapterDelegate
{
	private static final String NAME = "AdMob";
	private static final String BANNER = "banner";
	private static final String INTERSTITIAL = "interstitial";

	private MainActivity activity;
	private AdView adView;
	private InterstitialAd interstitial;

	private enum Action
	{
		createBanner,
		removeBanner,
		prepareInterstitial,
		showInterstitial,
		Empty
	}

	public AdMobPlugin(MainActivity _activity)
	{
		activity = _activity;
	}

	public void execute(String actionAsString, JSONArray args, JSAdapter adapter) throws JSONException
	{
		// A name with no matching constant, including a different case such as CreateBanner, is
		// logged and stays Empty, which answers nothing.
		Action action = Action.Empty;
		try
		{
			action = Action.valueOf(actionAsString);
		}
		catch (java.lang.IllegalArgumentException e)
		{
			Log.e("PLUGIN", "unexpected error", e);
		}

		// This is read before the switch, so every action, even removeBanner and showInterstitial,
		// needs an object at index 0; otherwise the JSONException goes to the caller.
		JSONObject o = args.getJSONObject(0);
		switch (action)
		{
			case createBanner:
				createBanner(o.getString("adId"), adapter);
				break;
			case removeBanner:
				removeBanner(adapter);
				break;
			case prepareInterstitial:
				prepareInterstitial(o.getString("adId"), adapter);
				break;
			case showInterstitial:
				showInterstitial(adapter);
				break;
			default:
				break;
		}
	}

	private void createBanner(final String adId, final JSAdapter adapter)
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				adView = new AdView(getActivity());
				adView.setAdUnitId(adId);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdListener(new Events(BANNER, adapter.getMyId()));
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				((ViewGroup) getView()).addView(adView, params);
				adView.loadAd(new AdRequest.Builder().build());
				// OK only means the request was sent; whether the banner loaded comes afterwards
				// as an onAdLoaded or onAdFailLoad event.
				sendPluginResult(new PluginResult(PluginResult.Status.OK, ""), adapter);
			}
		});
	}

	private void removeBanner(final JSAdapter adapter)
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// With no banner it still answers OK, so a second removal also answers OK.
				if (adView != null)
				{
					((ViewGroup) getView()).removeView(adView);
					adView.destroy();
					adView = null;
				}
				sendPluginResult(new PluginResult(PluginResult.Status.OK, ""), adapter);
			}
		});
	}

	private void prepareInterstitial(final String adId, final JSAdapter adapter)
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				interstitial = new InterstitialAd(getActivity());
				interstitial.setAdUnitId(adId);
				interstitial.setAdListener(new Events(INTERSTITIAL, adapter.getMyId()));
				interstitial.loadAd(new AdRequest.Builder().build());
				sendPluginResult(new PluginResult(PluginResult.Status.OK, ""), adapter);
			}
		});
	}

	private void showInterstitial(final JSAdapter adapter)
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// An interstitial that was never prepared, or has not finished loading, answers
				// ERROR instead of showing.
				if (interstitial != null && interstitial.isLoaded())
				{
					interstitial.show();
					sendPluginResult(new PluginResult(PluginResult.Status.OK, ""), adapter);
				}
				else
					sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "interstitial not loaded"), adapter);
			}
		});
	}

	public Activity getActivity()
	{
		return activity;
	}

	public View getView()
	{
		return activity.findViewById(android.R.id.content);
	}

	public void sendPluginResult(PluginResult result, JSAdapter context)
	{
		context.sendPluginResult(result);
	}

	/**
	 * A new JSAdapter built for the stored id carries the event, so it reaches the page under the
	 * call that created the ad.
	 */
	public void fireEvent(String id, String event, String data)
	{
		new JSAdapter(id, activity).cb(NAME, event, data);
	}

	/**
	 * Sends an ad's listener calls as events with its type, and the error code of a failed load.
	 */
	private class Events extends AdListener
	{
		private final String adType;
		private final String id;

		Events(String adType, String id)
		{
			this.adType = adType;
			this.id = id;
		}

		private String data()
		{
			return "{\"adType\":\"" + adType + "\"}";
		}

		public void onAdLoaded()
		{
			fireEvent(id, "onAdLoaded", data());
		}

		public void onAdFailedToLoad(int errorCode)
		{
			// For adType banner and code 3 the data is {"adType":"banner","error":3}; the code
			// stays unquoted as a JSON number.
			fireEvent(id, "onAdFailLoad", "{\"adType\":\"" + adType + "\",\"error\":" + errorCode + "}");
		}

		/**
		 * The page sees renamed listener calls: opened arrives as onAdPresent and closed as
		 * onAdDismiss.
		 */
		public void onAdOpened()
		{
			fireEvent(id, "onAdPresent", data());
		}

		public void onAdClosed()
		{
			fireEvent(id, "onAdDismiss", data());
		}
	}
}
