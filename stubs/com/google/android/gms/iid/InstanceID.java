// Stand-in for the instance ID client of Play services (its token server can't be had here): a token
// is made once per sender id and scope and kept in the app's preferences until deleted.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID
{
	private final SharedPreferences prefs;

	private InstanceID(Context context)
	{
		prefs = context.getSharedPreferences("InstanceID", Context.MODE_PRIVATE);
	}

	public static InstanceID getInstance(Context context)
	{
		return new InstanceID(context);
	}

	public String getToken(String senderId, String scope) throws IOException
	{
		String key = key(senderId, scope);
		synchronized (InstanceID.class)
		{
			String token = prefs.getString(key, null);
			if (token == null)
			{
				// The token is made locally here, whereas Play services' InstanceID fetches it
				// from its server with a blocking call.
				token = UUID.randomUUID().toString();
				prefs.edit().putString(key, token).commit();
			}
			return token;
		}
	}

	public void deleteToken(String senderId, String scope) throws IOException
	{
		String key = key(senderId, scope);
		synchronized (InstanceID.class)
		{
			prefs.edit().remove(key).commit();
		}
	}

	private static String key(String senderId, String scope) throws IOException
	{
		if (senderId == null || senderId.isEmpty()) throw new IOException("empty sender id");
		return senderId + "|" + scope;
	}
}
