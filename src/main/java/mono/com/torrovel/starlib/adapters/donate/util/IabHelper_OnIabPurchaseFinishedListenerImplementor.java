/*
 * Lets managed code receive the purchase-finished callback of the in-app billing helper through
 * the Mono for Android runtime. The static initializer registers the class and its native method,
 * the no-argument constructor activates the managed type only for this exact class, and
 * onIabPurchaseFinished forwards the result and purchase to that peer.
 */
package mono.com.torrovel.starlib.adapters.donate.util;

public class IabHelper_OnIabPurchaseFinishedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torrovel.starlib.adapters.donate.util.IabHelper.OnIabPurchaseFinishedListener
{
	public static final String __md_methods;
	static {
		// The argument order here is IabResult then Purchase, the reverse of the consume callback;
		// this JNI signature must stay in step with the native declaration below.
		__md_methods = 
			"n_onIabPurchaseFinished:(Lcom/torrovel/starlib/adapters/donate/util/IabResult;Lcom/torrovel/starlib/adapters/donate/util/Purchase;)V:GetOnIabPurchaseFinished_Lcom_torrovel_starlib_adapters_donate_util_IabResult_Lcom_torrovel_starlib_adapters_donate_util_Purchase_Handler:Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper/IOnIabPurchaseFinishedListenerInvoker, ClassLibraryMBU\n" +
			"";
		mono.android.Runtime.register ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper+IOnIabPurchaseFinishedListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabHelper_OnIabPurchaseFinishedListenerImplementor.class, __md_methods);
	}


	public IabHelper_OnIabPurchaseFinishedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		if (getClass () == IabHelper_OnIabPurchaseFinishedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper+IOnIabPurchaseFinishedListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onIabPurchaseFinished (com.torrovel.starlib.adapters.donate.util.IabResult result, com.torrovel.starlib.adapters.donate.util.Purchase purchase)
	{
		n_onIabPurchaseFinished (result, purchase);
	}

	private native void n_onIabPurchaseFinished (com.torrovel.starlib.adapters.donate.util.IabResult result, com.torrovel.starlib.adapters.donate.util.Purchase purchase);

	/**
	 * Part of the IGCUserPeer contract: references added here keep objects alive on the Java side
	 * until cleared.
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
