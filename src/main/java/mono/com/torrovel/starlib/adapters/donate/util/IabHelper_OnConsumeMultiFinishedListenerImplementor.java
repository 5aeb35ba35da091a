/*
 * Forwards the batch-consume callback, which hands over a list of purchases and a list of results,
 * to a managed peer via the Mono for Android runtime. Registration in the static block binds
 * n_onConsumeMultiFinished, the constructor creates the managed counterpart, and the public method
 * simply delegates.
 */
package mono.com.torrovel.starlib.adapters.donate.util;

public class IabHelper_OnConsumeMultiFinishedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torrovel.starlib.adapters.donate.util.IabHelper.OnConsumeMultiFinishedListener
{
	public static final String __md_methods;
	static {
		// The signature takes two java.util.List values; element types are not checked here, so
		// the lists pass through raw.
		__md_methods = 
			"n_onConsumeMultiFinished:(Ljava/util/List;Ljava/util/List;)V:GetOnConsumeMultiFinished_Ljava_util_List_Ljava_util_List_Handler:Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper/IOnConsumeMultiFinishedListenerInvoker, ClassLibraryMBU\n" +
			"";
		mono.android.Runtime.register ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper+IOnConsumeMultiFinishedListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabHelper_OnConsumeMultiFinishedListenerImplementor.class, __md_methods);
	}


	public IabHelper_OnConsumeMultiFinishedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		if (getClass () == IabHelper_OnConsumeMultiFinishedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper+IOnConsumeMultiFinishedListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Both lists reach the native side as given, including null or empty ones.
	 */
	public void onConsumeMultiFinished (java.util.List purchases, java.util.List results)
	{
		n_onConsumeMultiFinished (purchases, results);
	}

	private native void n_onConsumeMultiFinished (java.util.List purchases, java.util.List results);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Leaves the list allocated but empty, and does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
