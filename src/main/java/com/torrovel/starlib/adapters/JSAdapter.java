/*
 * Sends replies and events from native code back to the main page by building JavaScript calls and
 * passing them to MainActivity.execJs. Each instance is bound to one call id. success and error
 * become cordova.response(id, type, status, arg), and cb becomes cordova.event(type, name,
 * resType, arg). The integer type tells the page how to read the string arg. After disable, the
 * instance sends nothing more.
 */
package com.torrovel.starlib.adapters;

import android.util.Log;

import com.torrovel.starlib.Const;
import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.mymo.PluginResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSAdapter
{
	/**
	 * Result type codes: 1 has no payload, 2 is a plain string, 3 and 4 are JSON array and object
	 * text.
	 */
	private static int SIMPLE = 1;
	private static int STRING = 2;
	private static int JSON_ARR = 3;
	private static int JSON_OBJ = 4;
	private String myId;
	private MainActivity activity;
	private boolean active = true;
	public JSAdapter( String id, MainActivity _activity )
	{
		active = true;
		myId = id;
		activity = _activity;
	}
	
	public void disable()
	{
		active = false;
	}
	
	public void success()
	{
		response( SIMPLE, Const.OK, "" );
	}
	
	public void success( String arg )
	{
		response( STRING, Const.OK, arg );
	}
	
	public void success( JSONArray arg )
	{
		response( JSON_ARR, Const.OK, arg.toString() );
	}
	
	/**
	 * kill is not read; this matches success(JSONArray) plus a log line.
	 */
	public void success( JSONArray arg, boolean kill )
	{
		String s = arg.toString();
		Log.d("CallbackContext", s);
		response( JSON_ARR, Const.OK, s );
	}
	
	public void success( JSONObject arg )
	{
		response( JSON_OBJ, Const.OK, arg.toString() );
	}
	
	public void error( String err )
	{
		response( STRING, Const.ERR, err );
	}
	
	/**
	 * The id is inserted bare while status and arg are quoted, so myId must already be a valid
	 * JavaScript value such as a number.
	 */
	private void response( int resType, String status, String arg)
	{
		// Calls the cordova.response() JS method
		if( active )
			activity.execJs( "cordova.response(" + myId +", " + resType + ", '" + quote(status) +"', '" + quote(arg) + "')" );
	}
	
	/**
	 * вызов события
	 * */
	public void cb( String type, String name )
	{
		event( type, name, SIMPLE, "" );
	}
	
	public void cb( String type, String name, String arg )
	{
		event( type, name, STRING, arg );
	}
	
	public void cb( String type, String name, JSONArray arg )
	{
		event( type, name, JSON_ARR, arg.toString() );
	}
	
	public void cb( String type, String name, JSONObject arg )
	{
		event( type, name, JSON_OBJ, arg.toString() );
	}
	
	private void event( String type, String name, int resType, String arg )
	{
		if( active )
			activity.execJs( "cordova.event('" + quote(type) + "', '" + quote(name) + "', " + resType + ", '" + quote(arg) + "')" );
	}
	
	/** Escapes s for a single-quoted JavaScript string. */
	private static String quote( String s )
	{
		// Backslashes are escaped first so the escapes added afterwards are not doubled; for
		// example, it's becomes it\'s. String.valueOf turns null into "null". U+2028 and U+2029
		// are escaped because they end a line inside a JavaScript string.
		return String.valueOf(s).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
				.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
	}
	
	public void sendPluginResult(PluginResult r)
	{
		// Any status other than OK goes out as an error, with the message as its text.
		if (r.getStatus() == PluginResult.Status.OK) success(r.getMessage());
		else error(r.getMessage());
	}
	
	/**
	 * Returns the id it was given.
	 */
	public String setMyId( String id )
	{
		this.myId = id;
		return id;
	}
	
	public String getMyId()
	{
		return this.myId;
	}
}
