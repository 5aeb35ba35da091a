/*
 * Base type for ad mediation hooks: subclasses add their network's settings to an AdRequest
 * builder and may override the empty lifecycle callbacks.
 */
package com.torrovel.starlib.adapters.mymo;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

import org.json.JSONObject;

public abstract class AdMobMediation
{
	/**
	 * The base constructor ignores both arguments; subclasses read whatever they need.
	 */
	public AdMobMediation(Activity activity, JSONObject options)
	{

	}

	public abstract AdRequest.Builder joinAdRequest(AdRequest.Builder builder);

	public void onPause()
	{

	}

	public void onResume()
	{

	}

	public void onDestroy()
	{

	}
}
