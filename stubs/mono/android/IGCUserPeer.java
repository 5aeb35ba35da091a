// Stand-in for the Mono runtime of Xamarin.Android (a host program that can't run here):
// the interface its Java peers implement, with only the members the peers define.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
