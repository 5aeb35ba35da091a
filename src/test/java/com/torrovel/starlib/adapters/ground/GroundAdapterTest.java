/*
 * Drives the BackgroundMode plugin through the page harness and watches, through Robolectric
 * shadows, what the app does when its activity is paused and resumed. With the mode enabled, a
 * pause starts and binds FgService, and the service shows a foreground notification and holds a
 * wake lock. A resume stops and unbinds the service, and destroying the service releases the lock
 * and takes the notification down. With the mode disabled, a pause starts no service at all.
 */
package com.torrovel.starlib.adapters.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.torrovel.starlib.PageHarness;
import com.torrovel.starlib.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPowerManager;

public class GroundAdapterTest extends PageHarness
{
	@Test
	public void enabledItRunsInTheForegroundWhilePaused()
	{
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// The service is built by hand so that its binder can be handed to the shadow application
		// below. The same instance is then inspected for its notification.
		ServiceController<FgService> controller = Robolectric.buildService(FgService.class).create();
		FgService service = controller.get();
		// The binder is registered before the plugin binds, so the bind made on pause is connected
		// to this service's binder.
		app.setComponentNameAndServiceForBindService(new ComponentName(activity, FgService.class), service.onBind(null));

		call("BackgroundMode", "enable", "1", "{}");
		assertEquals(response("1", 1, "ok", ""), last());
		// The local ServiceController named controller hides the harness's activity controller, so
		// the this. qualifier is what pauses the activity rather than touching the service.
		this.controller.pause();
		assertEquals(FgService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		assertEquals(1, app.getBoundServiceConnections().size());

		// This is read from the shadow of the very instance whose binder was registered, so it
		// reflects what the plugin made that service do.
		Notification notification = shadowOf(service).getLastForegroundNotification();
		assertEquals(R.mipmap.bg_fg, notification.getSmallIcon().getResId());
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());

		this.controller.resume();
		Intent stopped = app.getNextStoppedService();
		assertEquals(FgService.class.getName(), stopped.getComponent().getClassName());
		assertEquals(1, app.getUnboundServiceConnections().size());

		// Lock release and notification removal are asserted only after destroy(). The test makes
		// no claim about either after a resume alone.
		controller.destroy();
		assertFalse(lock.isHeld());
		assertTrue(shadowOf(service).isForegroundStopped());
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The service's notification is looked up by FgService.ID; null shows it is no longer
		// posted.
		assertNull(shadowOf(manager).getNotification(FgService.ID));
	}

	@Test
	public void disabledNothingStarts()
	{
		call("BackgroundMode", "enable", "1", "{}");
		// Disabling after enabling must undo it, so the pause that follows records no started
		// service.
		call("BackgroundMode", "disable", "2", "{}");
		controller.pause();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}
}
