/*
 * Checks a store purchase with a backend server, then records it there, reporting each outcome
 * through DonateAdapter. verify stores the session id and purchase, then runs tryVerify on a new
 * thread. All network work and the adapter callbacks that follow therefore run off the caller's
 * thread. tryVerify posts the receipt to the verify endpoint, and on success continuePurchase
 * posts the token to the purchase or subscribe endpoint and finishes with adapter updates. Both
 * steps send form posts through performPostCall, which carries the session id as a cookie.
 */
package com.torrovel.starlib.adapters.donate;

import android.util.Log;

import com.torrovel.starlib.adapters.donate.util.Purchase;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Verifyer {

    /**
     * Set by each verify call and read by performPostCall on the worker thread. Likewise,
     * curPurchase is the purchase that continuePurchase reports to the adapter.
     */
    private String sessionId;
    DonateAdapter adapter;
    private Purchase curPurchase;

    /**
     * Sent as the platform field in continuePurchase.
     */
    private static final String PLATFORM = "1";
    // The store server's address; the system property store.host points it elsewhere.
    private final String HOST = System.getProperty("store.host", "https://store.example");
    /**
     * Instance fields initialize in declaration order, so HOST is already set when these URLs are
     * built. With the default host, this one ends in /validator/verify_play/.
     */
    private final String VERIFY_URL = HOST + "/validator/verify_play/";
    private final String PURCHASE_URL = HOST + "/common/purchase/";
    private final String SUBSCRIBE_URL = HOST + "/common/subscribe/";

    public Verifyer(DonateAdapter _adapter) {
        adapter = _adapter;
    }

    /**
     * type 1 means a one-time consumable, and both later steps treat any other value as a
     * subscription. A progress message is shown before the thread starts, and verify returns at
     * once.
     */
    public void verify(String _sessionId, final Purchase purchase, final int type) {
        adapter.successFast("Verification");
        sessionId = _sessionId;
        final String receipt = purchase.getOriginalJson().toString();
        curPurchase = purchase;
        new Thread(new Runnable() {
            @Override
            public void run() {
                tryVerify(receipt, purchase.getToken(), type);
            }
        }).start();
    }

    private void tryVerify(String _receipt, String token, int type) {
        String tpStr = "";
        if (type == 1) {
            tpStr = "consumable";
        } else {
            tpStr = "paid subscription";
        }
        // The verify body is JSON built by hand, with every double quote in the receipt escaped so
        // the receipt sits as a string inside transaction. For type 1 and receipt {"id":"x"} the
        // body is {"type":"consumable","transaction":{"receipt":"{\"id\":\"x\"}"}}.
        String typeObj = "\"type\":\"" + tpStr + "\"";
        String receipt = "{" + typeObj + ",\"transaction\":{\"receipt\":\"" + _receipt.replace("\"", "\\\"") + "\"}}";
        HashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("receipt", receipt);
        map.put("cancel_secure", "1");
        Log.d("VERIFY", "receipt = " + receipt);
        String res = performPostCall(VERIFY_URL, map);
        Log.d("VERIFY", "res = " + res);

        // Only the presence of an ok key counts as success. performPostCall returns an empty reply
        // on a non-200 status or an exception; that reply fails to parse and lands in the catch
        // with the same error message.
        try {
            JSONObject response = new JSONObject(res);
            if (response.has("ok")) {
                continuePurchase(token, type);
            } else {
                adapter.error("Verification error, try please one more time or contact us!");
            }
        } catch (JSONException je) {
            adapter.error("Verification error, try please one more time or contact us!");
            je.printStackTrace();
        }
    }

    /**
     * Expects a reply with response.status and, for consumables, response.object.cash.deposit as a
     * numeric string.
     */
    private void continuePurchase(String purchase_token, int type) {
        HashMap<String, String> map = new LinkedHashMap<String, String>();

        map.put("platform", PLATFORM);
        map.put("purchase_token", purchase_token);
        map.put("cancel_secure", "1");

        String res = "";
        if (type == 1) {
            res = performPostCall(PURCHASE_URL, map);
        } else {
            res = performPostCall(SUBSCRIBE_URL, map);
        }
        Log.d("VERIFY", "rescontinue = " + res);

        try {
            JSONObject response = new JSONObject(res);
            JSONObject finalResponse = response.getJSONObject("response");
            String status = finalResponse.getString("status");

            // On ok, the purchase is reported to the adapter. For consumables it is then consumed,
            // and the deposit from the reply becomes the new cash balance. updateInfo runs for
            // both types.
            if (status.equals("ok")) {
                adapter.purchased(curPurchase);
                adapter.successFast("Payment successful!");
                if (type == 1) {
                    adapter.consumePurchase(curPurchase);
                    // try to get coins count
                    JSONObject cash = finalResponse.getJSONObject("object").getJSONObject("cash");
                    Integer deposit = Integer.valueOf(cash.getString("deposit"));
                    adapter.updateCash(deposit);
                }

                adapter.updateInfo();
            } else {
                adapter.error("Error, try please one more time or contact us!");
            }
        } catch (JSONException je) {
            adapter.error("Error, try please one more time or contact us!");
            je.printStackTrace();
        }
    }

    /**
     * Posts the params as a form body with the session cookie and 15 second connect and read
     * timeouts. On HTTP 200 the reply lines are joined with no separator, and any other status
     * gives an empty string. An exception is logged, and the method returns whatever had been
     * read, often nothing.
     */
    public String performPostCall(String requestURL, HashMap<String, String> postDataParams) {
        Log.d("VERIFY", requestURL);
        URL url;
        String response = "";
        try {
            url = new URL(requestURL);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            conn.setRequestProperty("Cookie", "PHPSESSID=" + sessionId);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            String postString = getPostDataString(postDataParams);
            Log.d("VERIFY", "postString = " + postString);
            writer.write(postString);

            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();
            Log.d("VERIFY", "responseCode = " + responseCode);

            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while ((line = br.readLine()) != null) {
                    response += line;
                }
            } else {
                response = "";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Joins entries as key=value with & between them, in the map's iteration order. Callers pass a
     * LinkedHashMap, so insertion order holds, for example
     * platform=1&purchase_token=T&cancel_secure=1. Keys and values are appended as given.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }

        return result.toString();
    }

}
