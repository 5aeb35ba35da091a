package com.torrovel.starlib.adapters.donate.util;

// SKELETON: to be written (issue 4)
public class Purchase
{
	public String getSku() { return null; }
	public String getToken() { return null; }
	public String getDeveloperPayload() { return null; }
	public String getOriginalJson() { return null; }
}
