// Stand-in for the Mono runtime of Xamarin.Android (a host program that can't run here):
// there is no managed object to create for a peer, so activating one does nothing.
package mono.android;

public class TypeManager
{
	public static void Activate(String managedType, String signature, Object instance, Object[] parameters)
	{
	}
}
