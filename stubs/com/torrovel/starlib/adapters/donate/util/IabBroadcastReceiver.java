package com.torrovel.starlib.adapters.donate.util;

// SKELETON: to be written (issue 4)
public class IabBroadcastReceiver
{
	public interface IabBroadcastListener { void receivedBroadcast(); }
}
