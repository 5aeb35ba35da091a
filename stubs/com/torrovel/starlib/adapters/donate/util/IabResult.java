package com.torrovel.starlib.adapters.donate.util;

// SKELETON: to be written (issue 4)
public class IabResult
{
	public boolean isSuccess() { return false; }
	public boolean isFailure() { return true; }
	public int getResponse() { return 0; }
}
