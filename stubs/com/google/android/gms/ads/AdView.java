// Stand-in for the ad service's banner AdView (the mobile ads SDK can't be had here): there is no ad
// network, so a load with an ad unit id set succeeds and shows a plain solid placeholder of the ad size,
// and a load without one fails with an invalid-request code; the listener hears it on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * This class extends FrameLayout, whereas the SDK's AdView is a ViewGroup through BaseAdView.
 */
public class AdView extends FrameLayout
{
	private String adUnitId;
	private AdSize adSize;
	private AdListener listener;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if (adUnitId == null || adUnitId.isEmpty())
				{
					if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
					return;
				}
				float density = getResources().getDisplayMetrics().density;
				View placeholder = new View(getContext());
				placeholder.setBackgroundColor(Color.GRAY);
				removeAllViews();
				addView(placeholder, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
				if (listener != null) listener.onAdLoaded();
			}
		});
	}

	public void destroy()
	{
		removeAllViews();
		listener = null;
	}
}
