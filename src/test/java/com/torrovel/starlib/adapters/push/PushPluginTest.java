/*
 * Exercises the PushNotification plugin over the instance-ID and listener-service classes. Init
 * answers and then raises a registration event that carries a token. The token stays the same
 * across inits until unregister deletes it. A message started on PushListenerService reaches the
 * page as a notification event, whose JSON holds the message's extras other than "from".
 */
package com.torrovel.starlib.adapters.push;

import static org.junit.Assert.*;

import android.content.Intent;

import com.torrovel.starlib.PageHarness;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PushPluginTest extends PageHarness
{
	private static final String P = "PushNotification";

	/** Inits as the page does; checks the answer and gives the token of the registration event. */
	private String init(String id)
	{
		// The script count is taken first so that the wait below can tell this init's two scripts,
		// the answer and the later registration event, from earlier ones.
		int n = scripts().size();
		call(P, "init", id, "{\"senderID\":\"42\"}");
		await(() -> scripts().size() == n + 2);
		assertEquals(response(id, 1, "ok", ""), scripts().get(n));
		// If the event for an empty payload ends in '') then head keeps everything up to the
		// opening quote. For a token abc, the last script is then head + abc').
		String head = event(P, "registration", 2, "").replace("'')", "'");
		assertTrue(last().startsWith(head));
		// Dropping the last two characters, the closing quote and the parenthesis, leaves only the
		// token.
		String token = last().substring(head.length(), last().length() - 2);
		assertFalse(token.isEmpty());
		return token;
	}

	@Test
	public void initSendsTheSameTokenEachTime()
	{
		// InstanceID keeps the token in preferences keyed by sender id and scope, so both inits
		// read back the same one.
		assertEquals(init("1"), init("2"));
	}

	@Test
	public void initWithoutASenderIdAnswersErr()
	{
		// With no senderID key the args fail at once and the answer is synchronous. An empty
		// senderID fails later, when the token call throws IOException, so that answer must be
		// awaited.
		call(P, "init", "3", "{}");
		assertEquals(response("3", 2, "err", "JSON exception"), last());
		call(P, "init", "4", "{\"senderID\":\"\"}");
		await(() -> last().startsWith("cordova.response(4, 2, 'err', '"));
	}

	@Test
	public void unregisterThenInitGivesANewToken()
	{
		String token = init("5");
		call(P, "unregister", "6", "{}");
		await(() -> response("6", 1, "ok", "").equals(last()));
		// Unregister deleted the stored token, so this init makes a new random one.
		assertNotEquals(token, init("7"));
	}

	@Test
	public void messageReachesThePageAsNotification() throws Exception
	{
		init("8");
		Intent message = new Intent(activity, PushListenerService.class)
				.putExtra("from", "42").putExtra("title", "Hi").putExtra("body", "It's on");
		// The service must be declared in the manifest, or the plugin's listener could never be
		// started for real.
		assertNotNull(activity.getPackageManager().resolveService(message, 0));
		// startCommand delivers the intent as a message. GcmListenerService strips "from" and
		// passes the title and body on.
		Robolectric.buildService(PushListenerService.class, message).create().startCommand(0, 1);
		idle();
		String head = event(P, "notification", 4, "").replace("'')", "'");
		assertTrue(last().startsWith(head));
		// The apostrophe arrives escaped as \' so that it can sit inside the single-quoted script
		// argument.
		assertTrue(last().contains("\"body\":\"It\\'s on\""));
		JSONObject data = new JSONObject(last().substring(head.length(), last().length() - 2));
		// Only title and body remain, because "from" was taken out of the extras before
		// onMessageReceived.
		assertEquals(2, data.length());
		assertEquals("Hi", data.getString("title"));
		assertEquals("It's on", data.getString("body"));
	}
}
