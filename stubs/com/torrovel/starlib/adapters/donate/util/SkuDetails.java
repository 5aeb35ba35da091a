package com.torrovel.starlib.adapters.donate.util;

import org.json.JSONException;
import org.json.JSONObject;

// SKELETON: to be written (issue 4)
public class SkuDetails
{
	public String getSku() { return null; }
	public String getPrice() { return null; }
	public String getTitle() { return null; }
	public JSONObject toJson() throws JSONException { return null; }
}
