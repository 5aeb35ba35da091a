// Stand-in for the in-app billing helper's purchase (the phone's app store can't be had here): what
// a paid flow of the stand-in store gives, with its token, developer payload and JSON receipt.
package com.torrovel.starlib.adapters.donate.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase
{
	private final String sku;
	private final String token;
	private final String developerPayload;
	private final String originalJson;

	public Purchase(String sku, String token, String developerPayload, long time) throws JSONException
	{
		this.sku = sku;
		this.token = token;
		this.developerPayload = developerPayload;
		JSONObject json = new JSONObject();
		json.put("productId", sku);
		json.put("purchaseToken", token);
		json.put("developerPayload", developerPayload);
		json.put("purchaseTime", time);
		originalJson = json.toString();
	}

	public String getSku()
	{
		return sku;
	}

	public String getToken()
	{
		return token;
	}

	public String getDeveloperPayload()
	{
		return developerPayload;
	}

	public String getOriginalJson()
	{
		return originalJson;
	}
}
