// Stand-in for the ad service's InterstitialAd (the mobile ads SDK can't be had here): there is no ad
// network, so a load with an ad unit id set succeeds and a load without one fails with an
// invalid-request code; show() of a loaded ad reports it opened and uses it up. The listener hears
// each on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	private final Handler main = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	/**
	 * The context is ignored here, whereas the SDK's InterstitialAd uses it to load and show the
	 * ad.
	 */
	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		main.post(new Runnable()
		{
			public void run()
			{
				loaded = adUnitId != null && !adUnitId.isEmpty();
				if (listener == null) return;
				if (loaded) listener.onAdLoaded();
				else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}
		});
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		if (!loaded) return;
		loaded = false;
		main.post(new Runnable()
		{
			public void run()
			{
				if (listener != null) listener.onAdOpened();
			}
		});
	}
}
