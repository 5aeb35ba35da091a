/*
 * Bridges the Java QueryInventoryFinishedListener callback to a managed .NET implementation. A
 * static block registers the class and its native method with the Mono runtime, the constructor
 * activates the managed peer, and onQueryInventoryFinished forwards both arguments to native code.
 * A reference list keeps added Java objects reachable.
 */
package mono.com.torrovel.starlib.adapters.donate.util;

public class IabHelper_QueryInventoryFinishedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torrovel.starlib.adapters.donate.util.IabHelper.QueryInventoryFinishedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives the native method, its JNI signature and the managed handler and
		// invoker type, separated by colons and ended by a newline.
		__md_methods = 
			"n_onQueryInventoryFinished:(Lcom/torrovel/starlib/adapters/donate/util/IabResult;Lcom/torrovel/starlib/adapters/donate/util/Inventory;)V:GetOnQueryInventoryFinished_Lcom_torrovel_starlib_adapters_donate_util_IabResult_Lcom_torrovel_starlib_adapters_donate_util_Inventory_Handler:Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper/IQueryInventoryFinishedListenerInvoker, ClassLibraryMBU\n" +
			"";
		mono.android.Runtime.register ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper+IQueryInventoryFinishedListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabHelper_QueryInventoryFinishedListenerImplementor.class, __md_methods);
	}
	
	
	public IabHelper_QueryInventoryFinishedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses skip this activation, so only direct instances bind to this managed type
		// here.
		if (this.getClass () == IabHelper_QueryInventoryFinishedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Torrovel.Starlib.Adapters.Donate.Util.IabHelper+IQueryInventoryFinishedListenerImplementor, ClassLibraryMBU, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	public void onQueryInventoryFinished (com.torrovel.starlib.adapters.donate.util.IabResult p0, com.torrovel.starlib.adapters.donate.util.Inventory p1)
	{
		n_onQueryInventoryFinished (p0, p1);
	}

	private native void n_onQueryInventoryFinished (com.torrovel.starlib.adapters.donate.util.IabResult p0, com.torrovel.starlib.adapters.donate.util.Inventory p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference, and clearing keeps it for reuse.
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
