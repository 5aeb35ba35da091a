/*
 * Carries the setup-finished callback of the in-app billing helper into a managed .NET peer. Class
 * initialization registers one native method with mono.android.Runtime, construction activates the
 * managed type, and onIabSetupFinished hands its single IabResult to native code.
 */
package mono.com.torrovel.starlib.adapters.donate.util;

public class IabHelper_OnIabSetupFinishedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torrovel.starlib.adapters.donate.util.IabHelper.OnIabSetupFinishedListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onIabSetupFinished:(Lcom/torrovel/starlib/adapters/donate/util/IabResult;)V:GetOnIabSetupFinished_Lcom_torrovel_starlib_adapters_donate_util_IabResult_Handler:Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper/IOnIabSetupFinishedListenerInvoker, ClassLibraryMBU\n" +
			"";
		// The first argument names the managed type and assembly that back this class; it is the
		// same string the constructor passes to TypeManager.Activate, so the two must change
		// together.
		mono.android.Runtime.register ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper+IOnIabSetupFinishedListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabHelper_OnIabSetupFinishedListenerImplementor.class, __md_methods);
	}


	public IabHelper_OnIabSetupFinishedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		if (getClass () == IabHelper_OnIabSetupFinishedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper+IOnIabSetupFinishedListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onIabSetupFinished (com.torrovel.starlib.adapters.donate.util.IabResult result)
	{
		// No work is done on the Java side; a null result is passed through as is.
		n_onIabSetupFinished (result);
	}

	private native void n_onIabSetupFinished (com.torrovel.starlib.adapters.donate.util.IabResult result);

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
