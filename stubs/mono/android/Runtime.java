// Stand-in for the Mono runtime of Xamarin.Android (a host program that can't run here):
// there is no managed side to bind native methods to, so registering a peer does nothing.
package mono.android;

public class Runtime
{
	public static void register(String managedType, Class<?> javaType, String methods)
	{
	}
}
