// Stand-in for the in-app billing helper that talks to the phone's app store (a billing service that
// can't be had here): a store of its own with the catalogue in catalogue.txt beside it (sku;title;
// price a line). It answers unpaid: a purchase flow fails and gives no purchase, until a test's own
// call to setPaid(true); then a flow gives a purchase and the store holds it as owned.
package com.torrovel.starlib.adapters.donate.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public class IabHelper
{
	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface OnConsumeMultiFinishedListener
	{
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}

	private static final String TAG = "IabHelper";
	private static final int OK = 0;
	private static final int USER_CANCELED = 1;
	private static final int ITEM_UNAVAILABLE = 4;
	private static final int ERROR = 6;
	private static final int ITEM_NOT_OWNED = 8;

	private static volatile boolean paid = false;

	private final Map<String, SkuDetails> catalogue = new LinkedHashMap<String, SkuDetails>();
	private final Map<String, Purchase> owned = new LinkedHashMap<String, Purchase>();
	private boolean debug = false;
	private boolean disposed = false;

	public IabHelper(Context context, String base64PublicKey)
	{
	}

	/** Only tests call this: whether the stand-in store's purchase flows are paid. */
	public static void setPaid(boolean isPaid)
	{
		paid = isPaid;
	}

	public void enableDebugLogging(boolean enable)
	{
		debug = enable;
	}

	/**
	 * Setup reads the catalogue and calls the listener before returning, on the caller's thread.
	 * Google's sample IabHelper binds to the store's billing service and answers once that service
	 * connects.
	 */
	public void startSetup(OnIabSetupFinishedListener listener)
	{
		check();
		InputStream in = IabHelper.class.getResourceAsStream("catalogue.txt");
		IabResult result = new IabResult(OK, "Setup successful");
		try
		{
			if (in == null) throw new IOException("catalogue.txt not found");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
			{
				String[] f = line.split(";");
				if (f.length == 3) catalogue.put(f[0], new SkuDetails(f[0], f[1], f[2]));
			}
			reader.close();
		}
		catch (IOException e)
		{
			result = new IabResult(ERROR, "Catalogue unreadable: " + e);
		}
		log("setup: " + result);
		listener.onIabSetupFinished(result);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener)
	{
		queryInventoryAsync(false, null, listener);
	}

	/**
	 * The listener is called synchronously here. The sample's helper queries on a worker thread
	 * and calls back on the UI thread.
	 */
	public synchronized void queryInventoryAsync(boolean querySkuDetails, List<String> skus, QueryInventoryFinishedListener listener)
	{
		check();
		List<SkuDetails> details = new ArrayList<SkuDetails>();
		if (querySkuDetails && skus != null)
		{
			for (String sku : skus)
			{
				if (catalogue.containsKey(sku)) details.add(catalogue.get(sku));
			}
		}
		Inventory inventory = new Inventory(details, new ArrayList<Purchase>(owned.values()));
		listener.onQueryInventoryFinished(new IabResult(OK, "Inventory refreshed"), inventory);
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload)
	{
		launchPurchaseFlow(act, sku, "inapp", null, requestCode, listener, payload);
	}

	/**
	 * The flow finishes before returning, and act and requestCode are ignored. The sample's helper
	 * starts the store's purchase activity and reports through handleActivityResult.
	 */
	public void launchPurchaseFlow(Activity act, String sku, String itemType, List<String> oldSkus, int requestCode, OnIabPurchaseFinishedListener listener, String payload)
	{
		Purchase purchase = null;
		IabResult result;
		synchronized (this)
		{
			check();
			if (!catalogue.containsKey(sku))
			{
				result = new IabResult(ITEM_UNAVAILABLE, "Not in the catalogue: " + sku);
			}
			else if (!paid)
			{
				result = new IabResult(USER_CANCELED, "Not paid: " + sku);
			}
			else
			{
				try
				{
					purchase = new Purchase(sku, UUID.randomUUID().toString(), payload, System.currentTimeMillis());
					if (oldSkus != null) owned.keySet().removeAll(oldSkus);
					owned.put(sku, purchase);
					result = new IabResult(OK, "Paid: " + sku);
				}
				catch (JSONException e)
				{
					result = new IabResult(ERROR, "Purchase unreadable: " + e);
				}
			}
		}
		log(itemType + " flow: " + result);
		listener.onIabPurchaseFinished(result, purchase);
	}

	/**
	 * This is fixed to true here, whereas the sample's helper answers what the store reported at
	 * setup.
	 */
	public boolean subscriptionsSupported()
	{
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
	{
		IabResult result;
		synchronized (this)
		{
			check();
			Purchase mine = owned.get(purchase.getSku());
			if (mine != null && mine.getToken().equals(purchase.getToken()))
			{
				owned.remove(purchase.getSku());
				result = new IabResult(OK, "Consumed: " + purchase.getSku());
			}
			else
			{
				result = new IabResult(ITEM_NOT_OWNED, "Not owned: " + purchase.getSku());
			}
		}
		log("consume: " + result);
		listener.onConsumeFinished(purchase, result);
	}

	/** Flows here finish when launched, with no activity started, so no result is ever awaited. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}

	/**
	 * This only marks the helper as disposed, whereas the sample's dispose also unbinds the
	 * billing service.
	 */
	public synchronized void dispose()
	{
		disposed = true;
	}

	private synchronized void check()
	{
		if (disposed) throw new IllegalStateException("IabHelper was disposed of");
	}

	private void log(String msg)
	{
		if (debug) Log.d(TAG, msg);
	}
}
