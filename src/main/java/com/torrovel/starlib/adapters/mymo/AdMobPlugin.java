package com.torrovel.starlib.adapters.mymo;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.JSAdapter;

import org.json.JSONArray;
import org.json.JSONException;

// SKELETON: to be written (issue 7)
public class AdMobPlugin
{
	public AdMobPlugin(MainActivity activity) {}

	public void execute(String actionAsString, JSONArray args, JSAdapter adapter) throws JSONException {}
}
