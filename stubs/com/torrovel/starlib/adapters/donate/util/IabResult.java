// Stand-in for the in-app billing helper's result of a billing call (the phone's app store can't be
// had here): a response code, 0 for success, and a message.
package com.torrovel.starlib.adapters.donate.util;

public class IabResult
{
	private final int response;
	private final String message;

	public IabResult(int response, String message)
	{
		this.response = response;
		this.message = message;
	}

	public int getResponse()
	{
		return response;
	}

	public boolean isSuccess()
	{
		return response == 0;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}

	@Override
	public String toString()
	{
		return message + " (response " + response + ")";
	}
}
