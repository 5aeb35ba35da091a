/*
 * Holds a Status and a message fixed at construction. AdMobPlugin builds them with an empty
 * message for OK and a reason for ERROR.
 */
package com.torrovel.starlib.adapters.mymo;

/**
 * The answer to a plugin call: ok or error, with a message.
 */
public class PluginResult
{
	public enum Status
	{
		OK,
		ERROR
	}

	private final Status status;
	private final String message;

	public PluginResult(Status status, String message)
	{
		this.status = status;
		this.message = message;
	}

	public Status getStatus()
	{
		return status;
	}

	public String getMessage()
	{
		return message;
	}
}
