/*
 * Relays the consume-finished callback from the in-app billing helper to a managed peer through
 * the Mono for Android runtime. Class initialization registers the native n_onConsumeFinished with
 * the runtime, construction activates the matching managed type, and each onConsumeFinished call
 * passes the purchase and result unchanged to native code.
 */
package mono.com.torrovel.starlib.adapters.donate.util;

public class IabHelper_OnConsumeFinishedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torrovel.starlib.adapters.donate.util.IabHelper.OnConsumeFinishedListener
{
	public static final String __md_methods;
	static {
		// Each line holds a name, a JNI signature, a handler getter and a managed invoker type,
		// separated by colons; the signature here takes a Purchase then an IabResult and returns
		// void.
		__md_methods = 
			"n_onConsumeFinished:(Lcom/torrovel/starlib/adapters/donate/util/Purchase;Lcom/torrovel/starlib/adapters/donate/util/IabResult;)V:GetOnConsumeFinished_Lcom_torrovel_starlib_adapters_donate_util_Purchase_Lcom_torrovel_starlib_adapters_donate_util_IabResult_Handler:Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper/IOnConsumeFinishedListenerInvoker, ClassLibraryMBU\n" +
			"";
		mono.android.Runtime.register ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper+IOnConsumeFinishedListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabHelper_OnConsumeFinishedListenerImplementor.class, __md_methods);
	}


	public IabHelper_OnConsumeFinishedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// The exact-class check means a subclass instance is not activated as this base managed
		// type.
		if (getClass () == IabHelper_OnConsumeFinishedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper+IOnConsumeFinishedListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onConsumeFinished (com.torrovel.starlib.adapters.donate.util.Purchase purchase, com.torrovel.starlib.adapters.donate.util.IabResult result)
	{
		n_onConsumeFinished (purchase, result);
	}

	private native void n_onConsumeFinished (com.torrovel.starlib.adapters.donate.util.Purchase purchase, com.torrovel.starlib.adapters.donate.util.IabResult result);

	private java.util.ArrayList refList;
	/**
	 * Duplicates are kept; the list only grows until monodroidClearReferences empties it.
	 */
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
