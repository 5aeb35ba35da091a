/*
 * Routes calls from page JavaScript to native plugin handlers and passes activity lifecycle events
 * on to them. A page calls action with a plugin name, an action name, a callback id and a
 * JSON-array string of parameters. The plugin name picks one handler, which gets the parsed array
 * and a new JSAdapter bound to that id for its reply. All handlers are built once in the
 * constructor and share the MainActivity. The lifecycle methods forward create, pause, resume,
 * destroy and activity results to the handlers that use them.
 */
package com.torrovel.starlib.adapters;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.donate.DonateAdapter;
import com.torrovel.starlib.adapters.ground.GroundAdapter;
import com.torrovel.starlib.adapters.mymo.AdMobPlugin;
import com.torrovel.starlib.adapters.push.PushPlugin;
import com.torrovel.starlib.adapters.sql.SQLAdapter;

import org.json.JSONArray;
import org.json.JSONException;

public class Adapter
{
	/**
	 * Constant names must match the plugin strings sent from JavaScript exactly, because
	 * Plugin.valueOf is case-sensitive; Empty is the fallback for names that do not match.
	 */
	private static enum Plugin
	{
		InAppBrowser,
		SQLitePlugin,
		FSPlugin,
		DonateAdapter,
		BackgroundMode,
		PushNotification,
		AdMob,
		Empty
	}
	
	public 	LoadAdapter 		loadAdapter;
	public 	WrapAdapter 		wrapAdapter;
	public 	DonateAdapter 		donateAdapter;
	public 	BrowserAdapter 		browserAdapter;
	public 	SQLAdapter 			sqlAdapter;
	public 	FileAdapter 		fileAdapter;
	public 	GroundAdapter		groundAdapter;
	public 	PushPlugin			pushAdapter;
	public 	AdMobPlugin			admobAdapter;
	private MainActivity 		activity;
	
	public Adapter(MainActivity _activity)
	{
		activity 		= _activity;
		donateAdapter	= new DonateAdapter(_activity);
		browserAdapter 	= new BrowserAdapter(_activity);
		// LoadAdapter and WrapAdapter also receive this Adapter, so the public handler fields are
		// reachable from them.
		loadAdapter 	= new LoadAdapter(activity, this);
		wrapAdapter		= new WrapAdapter(_activity, this);
		sqlAdapter		= new SQLAdapter(_activity);
		fileAdapter		= new FileAdapter(_activity);
		groundAdapter	= new GroundAdapter(_activity);
		pushAdapter		= new PushPlugin(_activity);
		admobAdapter	= new AdMobPlugin(_activity);
	}
	
	/**
	 * Annotated so JavaScript can call it once this object is added to a WebView; such calls
	 * arrive on the WebView's bridge thread, not the UI thread.
	 */
	@JavascriptInterface
	public void action(String pluginAsString, String action, String id, String params)
	{
		Log.d("ADAPTER", pluginAsString + " " + action);
		// An unknown plugin name leaves Empty, which the switch ignores, so that call id never
		// gets a reply.
		Plugin plugin = Plugin.Empty;
		try
		{
		    plugin = Plugin.valueOf(pluginAsString);
		}
		catch ( java.lang.IllegalArgumentException e )
		{
			Log.e("PLUGIN", "unexpected error", e );
		}
		
		JSONArray arr = null;
		
		try
		{
			// If params is not a valid JSON array, arr stays null and the handler receives null.
			arr = new JSONArray(params);
		}
		catch (JSONException e) {}
		
		switch (plugin)
		{
			case InAppBrowser:
				// Each case builds a fresh JSAdapter so the reply carries the id of this
				// particular call.
				browserAdapter.execute(action, arr, new JSAdapter(id, activity));
				break;
			case SQLitePlugin:
				sqlAdapter.execute(action, arr, new JSAdapter(id, activity));
				break;
			case FSPlugin:
				fileAdapter.execute(action, arr, new JSAdapter(id, activity));
				break;
			case DonateAdapter:
				donateAdapter.execute(action, arr, new JSAdapter(id, activity));
				break;
			case BackgroundMode:
				groundAdapter.execute(action, arr, new JSAdapter(id, activity));
				break;
			case Empty:
				break;
			case PushNotification:
				pushAdapter.execute(action, arr, new JSAdapter(id, activity));
				break;
			case AdMob:
				// Only the AdMob handler throws a checked JSONException; it is turned into an
				// error reply for the same id.
				try
				{
					admobAdapter.execute(action, arr, new JSAdapter(id, activity));
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					new JSAdapter(id, activity).error("JSON exception");
				}
				break;
			default:
				break;
		}
	}
	
	public void onDestroy()
	{
		if (donateAdapter != null) donateAdapter.Dispose();
		
		if (groundAdapter != null) groundAdapter.stopService();

		if( browserAdapter != null ) browserAdapter.dismiss();
		if( wrapAdapter != null ) wrapAdapter.dismiss();
	}
	
	public void onPause()
	{
		// The background service runs only between pause and resume; onDestroy also stops it.
		if (groundAdapter != null) groundAdapter.startService();
	}
	
	public void onResume()
	{
		if (groundAdapter != null) groundAdapter.stopService();
	}
	
	public void onCreate()
	{
		Log.d("ADAPTER", "create");
		if (donateAdapter != null) donateAdapter.onCreate();
		if( wrapAdapter != null ) wrapAdapter.onCreate();
	}
	
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the donate handler is asked, and its answer is passed straight back to the caller.
		if(donateAdapter != null) return donateAdapter.catchedResult(requestCode, resultCode, data);
		return false;
	}
}
