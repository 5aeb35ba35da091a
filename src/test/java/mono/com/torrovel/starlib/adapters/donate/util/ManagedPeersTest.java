/*
 * Instantiates the six billing-listener peers of this package, so that loading and constructing
 * them runs against the mono.android classes, whose Runtime and TypeManager do nothing. It then
 * checks that each peer is an IGCUserPeer, and that the first and the last implement the
 * IabBroadcastReceiver and IabHelper listener interfaces.
 */
package mono.com.torrovel.starlib.adapters.donate.util;

import static org.junit.Assert.assertTrue;

import com.torrovel.starlib.adapters.donate.util.IabBroadcastReceiver;
import com.torrovel.starlib.adapters.donate.util.IabHelper;

import mono.android.IGCUserPeer;

import org.junit.Test;

/** The peers register with the runtime as they load and can be created as the listeners they stand for. */
public class ManagedPeersTest
{
	@Test
	public void eachPeerLoadsAndIsCreatedAsItsListener() throws Throwable
	{
		Object[] peers = {
				new IabBroadcastReceiver_IabBroadcastListenerImplementor(),
				new IabHelper_OnConsumeFinishedListenerImplementor(),
				new IabHelper_OnConsumeMultiFinishedListenerImplementor(),
				new IabHelper_OnIabPurchaseFinishedListenerImplementor(),
				new IabHelper_OnIabSetupFinishedListenerImplementor(),
				new IabHelper_QueryInventoryFinishedListenerImplementor() };
		// The array's order matters, because the two index checks below rely on it.
		for (Object peer : peers) assertTrue(peer instanceof IGCUserPeer);
		assertTrue(peers[0] instanceof IabBroadcastReceiver.IabBroadcastListener);
		assertTrue(peers[5] instanceof IabHelper.QueryInventoryFinishedListener);
	}
}
