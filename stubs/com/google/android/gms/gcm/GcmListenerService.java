// Stand-in for the listener service of Play services' cloud messaging (its server can't be had here):
// a Service whose start is a message arriving; it hands the intent's "from" and its other extras to
// onMessageReceived.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Bundle data = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
		data.remove("from");
		// This runs on the main thread here, whereas Play services calls it on a background
		// thread.
		onMessageReceived(intent.getStringExtra("from"), data);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	public abstract void onMessageReceived(String from, Bundle data);
}
