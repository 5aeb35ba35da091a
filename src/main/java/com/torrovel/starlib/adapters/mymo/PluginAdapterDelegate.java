/*
 * Lists what an ad plugin needs from its host: the activity, a view, a way to send results to a
 * script callback, and a way to fire named events with data.
 */
package com.torrovel.starlib.adapters.mymo;

import android.app.Activity;
import android.view.View;

import com.torrovel.starlib.adapters.JSAdapter;

public interface PluginAdapterDelegate
{
	Activity getActivity();
	void sendPluginResult(PluginResult result, JSAdapter context);
	View getView();
	void fireEvent(String id, String event, String data);
}
