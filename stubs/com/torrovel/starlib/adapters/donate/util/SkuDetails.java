// Stand-in for the in-app billing helper's product details (the phone's app store can't be had
// here): one product of the stand-in store's catalogue.
package com.torrovel.starlib.adapters.donate.util;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails
{
	private final String sku;
	private final String title;
	private final String price;

	public SkuDetails(String sku, String title, String price)
	{
		this.sku = sku;
		this.title = title;
		this.price = price;
	}

	public String getSku()
	{
		return sku;
	}

	public String getPrice()
	{
		return price;
	}

	public String getTitle()
	{
		return title;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("productId", sku);
		json.put("title", title);
		json.put("price", price);
		return json;
	}
}
