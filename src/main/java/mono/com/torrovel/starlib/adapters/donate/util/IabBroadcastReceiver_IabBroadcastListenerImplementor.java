/*
 * Bridges a Java-side broadcast-listener callback into a managed .NET implementation via the Mono
 * for Android runtime. The static block registers the class and its single native method with
 * mono.android.Runtime, the constructor pairs each new instance with a managed peer, and
 * receivedBroadcast forwards into that peer.
 */
package mono.com.torrovel.starlib.adapters.donate.util;

public class IabBroadcastReceiver_IabBroadcastListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torrovel.starlib.adapters.donate.util.IabBroadcastReceiver.IabBroadcastListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_receivedBroadcast:()V:GetReceivedBroadcastHandler:Com.Torrovel.Starlib.Adapters.Donate.Util.IabBroadcastReceiver/IIabBroadcastListenerInvoker, ClassLibraryMBU\n" +
			"";
		// Runs once at class initialization, before any constructor, so the native method is bound
		// before receivedBroadcast can call it.
		mono.android.Runtime.register ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabBroadcastReceiver+IIabBroadcastListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabBroadcastReceiver_IabBroadcastListenerImplementor.class, __md_methods);
	}


	public IabBroadcastReceiver_IabBroadcastListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Skipped for subclasses.
		if (getClass () == IabBroadcastReceiver_IabBroadcastListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabBroadcastReceiver+IIabBroadcastListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void receivedBroadcast ()
	{
		n_receivedBroadcast ();
	}

	private native void n_receivedBroadcast ();

	/**
	 * Holds objects handed over by monodroidAddReference so they stay reachable; created lazily on
	 * the first add.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
