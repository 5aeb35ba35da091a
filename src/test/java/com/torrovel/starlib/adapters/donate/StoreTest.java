/*
 * Runs the DonateAdapter store dialog against a StoreServer started for each test. show opens the
 * dialog for session s1, and buttons start purchases. The tests check panels, prices, toasts, the
 * server's records and the local inventory. IabHelper.setPaid chooses whether a purchase goes
 * through and is reset after each test.
 */
package com.torrovel.starlib.adapters.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.torrovel.starlib.PageHarness;
import com.torrovel.starlib.R;
import com.torrovel.starlib.adapters.donate.util.IabHelper;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import store.standin.StoreServer;

public class StoreTest extends PageHarness
{
	/**
	 * Sent after a verified purchase and absent after a failed one, so tests wait on it.
	 */
	static final String UPDATE = event("DonateAdapter", "update", 2, "");
	StoreServer server;

	@Before
	@Override
	public void startApp()
	{
		server = StoreServer.start();
		// store.host is set before super.startApp builds the activity, so it is already in place
		// when the activity starts.
		System.setProperty("store.host", server.url());
		super.startApp();
	}

	@After
	public void stop()
	{
		// Resetting the paid flag keeps it from carrying into the next test.
		IabHelper.setPaid(false);
		server.stop();
	}

	Dialog show(int type, String section, int turbo)
	{
		call("DonateAdapter", "show", "7", "{section:'" + section + "',session:'s1',type:" + type
				+ ",premium:true,turbo:" + turbo + ",diamonds:1500}");
		assertEquals(response("7", 1, "ok", ""), last());
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog d, int id)
	{
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	static void shown(Dialog d, int id, boolean visible)
	{
		assertEquals(visible ? View.VISIBLE : View.GONE, d.findViewById(id).getVisibility());
	}

	static void bought(Dialog d, int id)
	{
		assertFalse(d.findViewById(id).isEnabled());
		assertEquals("Bought", text(d, id));
	}

	static void toast(String text)
	{
		// The toast may appear only after other threads finish, so the helper waits for the text
		// instead of checking once.
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void showSwitchAndHide()
	{
		Dialog d = show(1, "premium", 2);
		assertTrue(d.isShowing());
		shown(d, R.id.premiumPanel, true);
		shown(d, R.id.diamondsPanel, false);
		shown(d, R.id.turboPanel, false);
		assertEquals("1500", text(d, R.id.diamondsNum));
		// premium true shows the premium item bought, and turbo 2 marks sb_turbos_rf_2 bought.
		bought(d, R.id.premium);
		bought(d, R.id.sb_turbos_rf_2);
		assertEquals("$1.99", text(d, R.id.sb_turbos_rf_1));
		assertEquals("$0.99", text(d, R.id.sb_pack_rf_1_price));
		// turboOn switches from the premium panel to the turbo panel.
		d.findViewById(R.id.turboOn).performClick();
		shown(d, R.id.turboPanel, true);
		shown(d, R.id.premiumPanel, false);
		d.findViewById(R.id.back).performClick();
		assertFalse(d.isShowing());

		d = show(2, "premium", 5);
		assertEquals("1500", text(d, R.id.diamondsNum));
		// type 2 shows the vip prices, with turbo 5 marked bought.
		assertEquals("$7.99", text(d, R.id.sb_pack_rf_1_vip_price));
		bought(d, R.id.sb_turbos_rf_5);
		d.findViewById(R.id.back).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void unpaidBuyFails()
	{
		show(1, "diamonds", 0).findViewById(R.id.sb_pack_rf_1_but).performClick();
		idle();
		// With the paid flag off the buy fails at once, leaving no purchase on the server or in
		// the inventory.
		assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
		assertTrue(server.purchases("s1").isEmpty());
		assertTrue(bridge().donateAdapter.myInventory.getAllPurchases().isEmpty());
	}

	@Test
	public void paidBuyIsVerifiedRecordedConsumedAndSubscriptionKept()
	{
		IabHelper.setPaid(true);
		Dialog d = show(2, "", 0);
		d.findViewById(R.id.sb_pack_rf_2_vip_but).performClick();
		await(() -> scripts().contains(UPDATE));
		assertEquals("Payment successful!", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("sb_pack_rf_2_vip"), server.purchases("s1"));
		// The dialog's diamond count is updated after the purchase.
		assertEquals("3000", text(d, R.id.diamondsNum));
		DonateAdapter a = bridge().donateAdapter;
		// The pack is consumed, so it no longer shows in the inventory.
		assertTrue(a.myInventory.getAllPurchases().isEmpty());

		d.findViewById(R.id.sb_turbos_rf_5).performClick();
		await(() -> scripts().lastIndexOf(UPDATE) > scripts().indexOf(UPDATE));
		assertEquals(Arrays.asList("sb_turbos_rf_5"), server.subscriptions("s1"));
		assertEquals(1, server.purchases("s1").size());
		// The subscription is recorded apart from purchases and stays in the inventory, unlike the
		// consumed pack.
		assertEquals("sb_turbos_rf_5", a.myInventory.getAllPurchases().get(0).getSku());

		// show re-verifies the owned subscription, which the server has recorded already
		show(2, "", 0);
		toast("Error, try please one more time or contact us!");
		assertEquals(1, server.subscriptions("s1").size());
	}

	@Test
	public void failedVerificationRecordsNothing()
	{
		IabHelper.setPaid(true);
		// Stopping the server makes verification fail, so the purchase must be neither kept nor
		// reported to the page.
		server.stop();
		show(1, "diamonds", 0).findViewById(R.id.sb_pack_rf_3_but).performClick();
		toast("Verification error, try please one more time or contact us!");
		assertTrue(bridge().donateAdapter.myInventory.getAllPurchases().isEmpty());
		assertFalse(scripts().contains(UPDATE));
	}
}
