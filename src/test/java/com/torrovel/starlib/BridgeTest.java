/*
 * Checks the bridge end to end: calls enter through the registered Adapter, and answers are read
 * back from the scripts the page evaluated.
 */
package com.torrovel.starlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.torrovel.starlib.adapters.donate.DonateAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BridgeTest extends PageHarness
{
	@Test
	public void aCallReachesItsPluginAndTheAnswerReachesThePage()
	{
		call("FSPlugin", "exists", "3", "{\"path\":\"nothing-here\"}");
		// A missing path still answers ok, carrying false as a type 2 answer with a value.
		assertEquals(response("3", 2, "ok", "false"), last());
	}

	@Test
	public void anUnknownPluginOrActionAnswersNothing()
	{
		int before = scripts().size();
		call("NoSuchPlugin", "exists", "4", "{\"path\":\"a\"}");
		call("FSPlugin", "noSuchAction", "5", "{\"path\":\"a\"}");
		assertEquals(before, scripts().size());
	}

	@Test
	public void destroyDisposesTheBillingHelperAndDismissesTheStore()
	{
		call("DonateAdapter", "show", "6", "{section:'diamonds',session:'s',type:1,premium:false,turbo:0,diamonds:0}");
		Dialog store = ShadowDialog.getLatestDialog();
		assertTrue(store.isShowing());
		// Kept before destroy so it can still be called after the activity is gone.
		DonateAdapter donate = bridge().donateAdapter;

		controller.pause().stop().destroy();
		assertFalse(store.isShowing());
		// A buy after destroy must report the billing helper as not initialized rather than use
		// the disposed one.
		donate.buy("sb_pack_rf_1", "");
		idle();
		assertEquals("|Billing plugin was not initialized", ShadowToast.getTextOfLatestToast());
	}
}
