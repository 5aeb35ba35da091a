/*
 * execute maps the action name, reads args[0], and registers or unregisters on a new thread,
 * answering through the caller's JSAdapter. init also stores that JSAdapter in a static field.
 * That field is the only state shared with onMessage, which the listener service calls and which
 * turns each message bundle into a JSON notification event.
 */
package com.torrovel.starlib.adapters.push;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.JSAdapter;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers with the push service and sends its token to the page; messages that PushListenerService
 * receives go to the page through the JSAdapter of the last init.
 */
public class PushPlugin
{
	private static final String NAME = "PushNotification";
	private static final String LOG_TAG = "PushPlugin";
	/**
	 * It is static and volatile so that the service's call sees the value the last init wrote on
	 * another thread.
	 */
	private static volatile JSAdapter eventAdapter;
	private MainActivity activity;
	/**
	 * Kept from init, so unregister deletes the token for the sender this instance last
	 * registered.
	 */
	private String senderID;

	private enum Action
	{
		init,
		unregister,
		Empty
	}

	public PushPlugin(MainActivity _activity)
	{
		activity = _activity;
	}

	public void execute(String actionAsString, JSONArray args, JSAdapter adapter)
	{
		Action action = Action.Empty;
		try
		{
			action = Action.valueOf(actionAsString);
		}
		catch (java.lang.IllegalArgumentException e)
		{
			Log.e("PLUGIN", "unexpected error", e);
		}

		try
		{
			JSONObject o = args.getJSONObject(0);
			switch (action)
			{
				case init:
					senderID = o.getString("senderID");
					// Set before registering, so a message that arrives during registration
					// already reaches the page.
					eventAdapter = adapter;
					register(senderID, adapter);
					break;

				case unregister:
					unregister(senderID, adapter);
					break;

				default:
					break;
			}
		}
		catch (JSONException e)
		{
			adapter.error("JSON exception");
		}
	}

	/** Gets the token off the UI thread: the push service may have to be asked for it. */
	private void register(final String sender, final JSAdapter adapter)
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					String token = InstanceID.getInstance(activity).getToken(sender, GoogleCloudMessaging.INSTANCE_ID_SCOPE);
					// success answers the call first; then the token goes out as a registration
					// event.
					adapter.success();
					adapter.cb(NAME, "registration", token);
				}
				catch (IOException e)
				{
					Log.e(LOG_TAG, "registration failed", e);
					adapter.error(e.getMessage());
				}
			}
		}).start();
	}

	private void unregister(final String sender, final JSAdapter adapter)
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					InstanceID.getInstance(activity).deleteToken(sender, GoogleCloudMessaging.INSTANCE_ID_SCOPE);
					adapter.success();
				}
				catch (IOException e)
				{
					Log.e(LOG_TAG, "unregister failed", e);
					adapter.error(e.getMessage());
				}
			}
		}).start();
	}

	/** Called by PushListenerService for each message; before any init the message is only logged. */
	@SuppressWarnings("deprecation")
	public static void onMessage(String from, Bundle data)
	{
		// Read once into a local, so a concurrent init cannot swap the adapter between the check
		// and the send.
		JSAdapter adapter = eventAdapter;
		if (adapter == null)
		{
			Log.d(LOG_TAG, "message from " + from + " before init: " + data);
			return;
		}

		JSONObject o = new JSONObject();
		try
		{
			for (String key : data.keySet())
			{
				// Each bundle value goes in under its own key. A put that fails skips the whole
				// message rather than sending part of it.
				o.put(key, data.get(key));
			}
		}
		catch (JSONException e)
		{
			Log.e(LOG_TAG, "bad message data", e);
			return;
		}
		adapter.cb(NAME, "notification", o);
	}
}
