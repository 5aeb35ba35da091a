// Stand-in for the game's store server (a remote server that can't be had here): a small HTTP
// server on loopback serving the three paths Verifyer posts to. Verify accepts a receipt that
// parses and holds a transaction; purchase and subscribe record a verified token once for the
// PHPSESSID session and answer the session's deposit, the diamonds of the packs it has recorded.
package store.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreServer
{
	private static final Map<String, Integer> DIAMONDS = new HashMap<String, Integer>();
	static
	{
		DIAMONDS.put("sb_pack_rf_1", 100);
		DIAMONDS.put("sb_pack_rf_2", 550);
		DIAMONDS.put("sb_pack_rf_3", 1200);
		DIAMONDS.put("sb_pack_rf_4", 2500);
		DIAMONDS.put("sb_pack_rf_5", 6500);
		DIAMONDS.put("sb_pack_rf_1_vip", 1000);
		DIAMONDS.put("sb_pack_rf_2_vip", 3000);
		DIAMONDS.put("sb_pack_rf_3_vip", 8000);
	}

	private final HttpServer server;
	/** Verified purchase token to its product. */
	private final Map<String, String> verified = new HashMap<String, String>();
	private final Set<String> recorded = new HashSet<String>();
	private final Map<String, List<String>> purchases = new HashMap<String, List<String>>();
	private final Map<String, List<String>> subscriptions = new HashMap<String, List<String>>();

	private StoreServer() throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/validator/verify_play/", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				answer(exchange, verify(form(exchange).get("receipt")));
			}
		});
		server.createContext("/common/purchase/", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				answer(exchange, record(session(exchange), form(exchange).get("purchase_token"), purchases));
			}
		});
		server.createContext("/common/subscribe/", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				answer(exchange, record(session(exchange), form(exchange).get("purchase_token"), subscriptions));
			}
		});
		server.start();
	}

	/** Starts a server on a free port of 127.0.0.1. */
	public static StoreServer start()
	{
		try
		{
			return new StoreServer();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public String url()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	/** The products recorded through the purchase path for the session. */
	public synchronized List<String> purchases(String session)
	{
		return new ArrayList<String>(list(purchases, session));
	}

	/** The products recorded through the subscribe path for the session. */
	public synchronized List<String> subscriptions(String session)
	{
		return new ArrayList<String>(list(subscriptions, session));
	}

	private synchronized String verify(String receipt)
	{
		try
		{
			JSONObject transaction = new JSONObject(receipt).getJSONObject("transaction");
			JSONObject purchase = new JSONObject(transaction.getString("receipt"));
			verified.put(purchase.getString("purchaseToken"), purchase.getString("productId"));
			return new JSONObject().put("ok", true).toString();
		}
		catch (JSONException | NullPointerException e)
		{
			return "{\"error\":\"receipt holds no transaction\"}";
		}
	}

	private synchronized String record(String session, String token, Map<String, List<String>> path)
	{
		String status = "ok";
		if (!verified.containsKey(token))
		{
			status = "not_verified";
		}
		else if (!recorded.add(token))
		{
			status = "already_recorded";
		}
		else
		{
			list(path, session).add(verified.get(token));
		}
		int deposit = 0;
		for (String sku : list(purchases, session))
		{
			if (DIAMONDS.containsKey(sku)) deposit += DIAMONDS.get(sku);
		}
		try
		{
			JSONObject response = new JSONObject().put("status", status);
			if (status.equals("ok"))
			{
				response.put("object", new JSONObject().put("cash", new JSONObject().put("deposit", String.valueOf(deposit))));
			}
			return new JSONObject().put("response", response).toString();
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private List<String> list(Map<String, List<String>> path, String session)
	{
		if (!path.containsKey(session)) path.put(session, new ArrayList<String>());
		return path.get(session);
	}

	private static String session(HttpExchange exchange)
	{
		String cookies = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookies != null)
		{
			for (String cookie : cookies.split(";"))
			{
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals("PHPSESSID")) return pair[1];
			}
		}
		return "";
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException
	{
		Map<String, String> fields = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&"))
		{
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) fields.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		return fields;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
