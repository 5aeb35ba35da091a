/*
 * Passes each message's sender and bundle unchanged to the static PushPlugin.onMessage, which
 * decides whether the page gets it.
 */
package com.torrovel.starlib.adapters.push;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

/**
 * Receives push messages and hands their data to PushPlugin.
 */
public class PushListenerService extends GcmListenerService
{
	@Override
	public void onMessageReceived(String from, Bundle data)
	{
		PushPlugin.onMessage(from, data);
	}
}
