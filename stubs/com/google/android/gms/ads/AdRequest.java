package com.google.android.gms.ads;

// SKELETON: to be written (issue 7)
public class AdRequest
{
	public static class Builder
	{
	}
}
