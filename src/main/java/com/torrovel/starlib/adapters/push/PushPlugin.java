package com.torrovel.starlib.adapters.push;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.JSAdapter;

import org.json.JSONArray;

// SKELETON: to be written (issue 6)
public class PushPlugin
{
	public PushPlugin(MainActivity activity) {}

	public void execute(String actionAsString, JSONArray args, JSAdapter adapter) {}
}
