package com.torrovel.starlib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BridgeTest extends PageHarness
{
	@Test
	public void aCallReachesItsPluginAndTheAnswerReachesThePage()
	{
		call("FSPlugin", "exists", "3", "{\"path\":\"nothing-here\"}");
		assertEquals(response("3", 2, "ok", "false"), last());
	}

	@Test
	public void anUnknownPluginOrActionAnswersNothing()
	{
		int before = scripts().size();
		call("NoSuchPlugin", "exists", "4", "{\"path\":\"a\"}");
		call("FSPlugin", "noSuchAction", "5", "{\"path\":\"a\"}");
		assertEquals(before, scripts().size());
	}
}
