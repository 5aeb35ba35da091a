// Stand-in for the ad service's AdRequest (the mobile ads SDK can't be had here): a request carries no
// targeting and is built from an empty Builder; a load that has no ad unit id fails with
// ERROR_CODE_INVALID_REQUEST.
package com.google.android.gms.ads;

public class AdRequest
{
	/**
	 * The SDK makes this code public; here it is package-private.
	 */
	static final int ERROR_CODE_INVALID_REQUEST = 1;

	AdRequest()
	{
	}

	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
