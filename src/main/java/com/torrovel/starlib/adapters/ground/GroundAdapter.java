/*
 * Lets script code switch a keep-awake service on or off. execute maps the action string to enable
 * or disable, and these only set a flag. The activity later calls startService and stopService,
 * which bind and start FgService or unbind and stop it. The enabled flag gates starting, and the
 * bound flag keeps the service from being bound twice or unbound when it is not bound.
 */
package com.torrovel.starlib.adapters.ground;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.JSAdapter;

import org.json.JSONArray;

public class GroundAdapter
{
	private MainActivity activity;
	private boolean enabled = false;
	private boolean bound  = false;  

	private FgService service;

	public GroundAdapter(MainActivity activity)
	{
		this.activity = activity;
	}

	private enum Action
	{
		enable,
		disable,
		Empty
	} 

	public void execute(String actionAsString, JSONArray args, JSAdapter adapter)
	{
		Action action = Action.Empty;

		try
		{
			// valueOf is case-sensitive: "enable" matches, while "Enable" throws and leaves action
			// as Empty.
			action = Action.valueOf(actionAsString);
		}
		catch (IllegalArgumentException e)
		{
			Log.e("PLUGIN", "unexpected error", e);
		}

		switch (action)
		{
			case enable:
				enable();
				break;
			case disable:
				disable();
				break;
		}

		// Success is reported even when the action name was not recognised.
		adapter.success();
	}


	public void enable()
	{
		enabled = true;
	}

	public void disable()
	{
		enabled = false;
	}

	public void stopService()
	{
		Intent fgIntent = new Intent(activity, FgService.class);

		if (bound)
		{
			activity.unbindService(connection);
			// Unbinding alone would leave the service alive, because startService also started it;
			// stopService is what ends it.
			activity.stopService(fgIntent);
			bound = false;
			Log.d("GROUND", "stop service");
		}
	}

	public void startService()
	{
		Log.d("GROUND", "start service");
		if (enabled && !bound)
		{
			Intent fgIntent = new Intent(activity, FgService.class);
			try
			{
				activity.bindService(fgIntent, connection, Context.BIND_AUTO_CREATE);
				// Starting as well as binding keeps the service running past an unbind until
				// stopService is called.
				activity.startService(fgIntent);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Set even if the bind threw, so a later stopService will still try to unbind.
			bound = true;
		}
	}

	private final ServiceConnection connection = new ServiceConnection()
	{
		public void onServiceConnected(ComponentName className, IBinder serviceBinder)
		{
			FgService.FgBinder binder = (FgService.FgBinder) serviceBinder;
			// The cast holds because FgService runs in this process and returns an FgBinder from
			// onBind.
			service = binder.getService();
		}

		public void onServiceDisconnected(ComponentName className)
		{
		}
	};
	
}
