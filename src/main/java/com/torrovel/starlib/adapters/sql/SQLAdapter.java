package com.torrovel.starlib.adapters.sql;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.JSAdapter;

import org.json.JSONArray;

// SKELETON: to be written (issue 5)
public class SQLAdapter
{
	public SQLAdapter(MainActivity activity) {}

	public void execute(String actionAsString, JSONArray args, JSAdapter adapter) {}
}
