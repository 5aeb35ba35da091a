// Stand-in for the cloud messaging client of Play services (its server can't be had here): only the
// scope that tokens for push messages are asked for.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging
{
	/**
	 * Play services defines this scope as "GCM".
	 */
	public static final String INSTANCE_ID_SCOPE = "messaging";
}
