/*
 * Keeps the app's process running while the screen may be off. On creation the service moves
 * itself to the foreground with an ongoing notification and takes a partial wake lock, and on
 * destruction it removes the notification and releases the lock. Tapping the notification opens
 * MainActivity, and its small icon is looked up by name at runtime. Clients bind through FgBinder
 * to reach the running instance.
 */
package com.torrovel.starlib.adapters.ground;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.HelperAdapter;

public class FgService extends Service
{
	/**
	 * Serves both as the notification id and as the PendingIntent request code, so cancel(ID)
	 * targets the same notification that startForeground posted.
	 */
	public final static int ID = -574543953;
	private final static String NAME = "GroundAdapter";
	private final static String TITLE = "Meteor Boost";
	private final static String TEXT = "Diamonds mining";
	private final static String ICON = "bg_fg";
	private final IBinder mBinder = new FgBinder();
	private PowerManager.WakeLock wakeLock;

	public IBinder onBind(Intent intent)
	{
		return mBinder;
	}

	@Override
	public void onCreate()
	{
		Log.d("SERVICE", "on create");
	    super.onCreate();
		// Runs once per service instance, so a single wake lock is held from here until onDestroy.
		goAwake();
	}

	@Override
	public void onDestroy()
	{
		Log.d("SERVICE", "SERVICE ON DESTROY");
		super.onDestroy();
		sleepGood();
	}


	private void goAwake()
	{
		Notification n = makeNotification();
		startForeground(ID, n);
        // A partial wake lock keeps the CPU running even when the screen turns off; NAME is only
        // the lock's tag.
        wakeLock = ((PowerManager)getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, NAME);
        wakeLock.acquire();
	}

	private void sleepGood()
	{
		// Passing true already removes the notification; the cancel below removes it again by ID.
		stopForeground(true);
		getNotificationManager().cancel(ID);

		// The null check and reset keep release from running twice on the same lock.
		if (wakeLock != null)
		{
			wakeLock.release();
			wakeLock = null;
		}
	}

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private Notification makeNotification()
	{
		Context context = getApplicationContext();
		Intent intent = new Intent(this, MainActivity.class);

		Notification.Builder notification =  new Notification.Builder(context)
		.setContentText(TEXT)
		.setOngoing(true)
		.setContentTitle(TITLE)
		.setSmallIcon(getIconResId());

		if (intent != null)
		{
			// FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take
			// this intent's extras.
			PendingIntent contentIntent = PendingIntent.getActivity(context, ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setContentIntent(contentIntent);
		}

		return notification.build();
	}

	private int getIconResId()
	{
		Context context = getApplicationContext();
	    String pkgName = context.getPackageName();
	    Resources resources = context.getResources();
	    // Looks up the ICON name among this package's mipmap resources through HelperAdapter.
	    return HelperAdapter.getIconResId(resources, ICON, "mipmap", pkgName);
	}
	
	public class FgBinder extends Binder
	{
		/**
		 * Package-private, so only classes in this package, such as GroundAdapter, can get the
		 * instance from the binder.
		 */
		FgService getService()
		{
			return FgService.this;
		}
	}

	private NotificationManager getNotificationManager()
	{
		return
			(NotificationManager)
			getSystemService(Context.NOTIFICATION_SERVICE);
	}


}
