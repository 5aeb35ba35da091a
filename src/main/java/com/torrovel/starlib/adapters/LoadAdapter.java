/*
 * Keeps the MainActivity and the Adapter passed to its constructor in fields.
 */
package com.torrovel.starlib.adapters;

import com.torrovel.starlib.MainActivity;

public class LoadAdapter
{
	private MainActivity activity;
	private Adapter adapter;

	public LoadAdapter(MainActivity _activity, Adapter _adapter)
	{
		activity = _activity;
		adapter = _adapter;
	}
}
