// Stand-in for the in-app billing helper's receiver of the app store's purchases-updated broadcast
// (the phone's app store can't be had here): only the listener its managed peer implements.
package com.torrovel.starlib.adapters.donate.util;

public class IabBroadcastReceiver
{
	public interface IabBroadcastListener
	{
		void receivedBroadcast();
	}
}
