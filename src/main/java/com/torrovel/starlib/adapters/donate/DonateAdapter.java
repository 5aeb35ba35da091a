/*
 * Bridges in-app billing to the JavaScript layer and to the two store dialogs. onCreate starts
 * billing setup for every product SKU, and the setup callback fires a details query and an
 * inventory query. Their listeners fill skuList and myInventory, which show, getPurchases and
 * getAvailableProducts later read. execute turns a JS action into show, which re-verifies an owned
 * purchase and opens a dialog. buy and subscribe record curType and expectedPayload, then launch
 * the flow. The activity result must be routed through catchedResult so mPurchaseFinishedListener
 * can check the payload and hand the purchase to Verifyer with those stored values.
 */
package com.torrovel.starlib.adapters.donate;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.adapters.JSAdapter;
import com.torrovel.starlib.adapters.donate.util.IabHelper;
import com.torrovel.starlib.adapters.donate.util.IabResult;
import com.torrovel.starlib.adapters.donate.util.Inventory;
import com.torrovel.starlib.adapters.donate.util.Purchase;
import com.torrovel.starlib.adapters.donate.util.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DonateAdapter {

    /**
     * NAME and UPDATE_EVENT are the plugin name and event that updateInfo passes to adapter.cb.
     */
    private static final String NAME =  "DonateAdapter";
    private static final String UPDATE_EVENT =  "update";

    /**
     * PURCHASE and SUBSCRIBE are the kinds kept in curType, returned by getType and handed to
     * Verifyer.verify.
     */
    public static final int PURCHASE = 1;
    public static final int SUBSCRIBE = 2;

    public static String TAG = "DONATE";
    public static boolean DEBUGGING = true;
    /**
     * Request code given to launchPurchaseFlow; the activity result carrying it has to reach
     * catchedResult for the purchase listener to fire.
     */
    private static int RC_REQUEST = 10001;
    /**
     * show and hide compare only against SIMPLE_STORE, so DONATE_STORE or any other value selects
     * VipDonateDialog.
     */
    public static int SIMPLE_STORE = 1;
    public static int DONATE_STORE = 2;
    /**
     * Null until an inventory or details query succeeds; each successful query replaces it in
     * hasErrorsAndUpdateInventory.
     */
    Inventory myInventory;

    /**
     * The 13 SKUs queried at startup: the 9 in PURCHASES plus the 4 in SUBSCRIBES.
     */
    private static String[] PRODUCTS =
            {
                    "premium",
                    "sb_pack_rf_1",
                    "sb_pack_rf_2",
                    "sb_pack_rf_3",
                    "sb_pack_rf_4",
                    "sb_pack_rf_5",
                    "sb_pack_rf_1_vip",
                    "sb_pack_rf_2_vip",
                    "sb_pack_rf_3_vip",
                    "sb_turbos_rf_1",
                    "sb_turbos_rf_2",
                    "sb_turbos_rf_3",
                    "sb_turbos_rf_5"
            };

    /**
     * getType reports PURCHASE only for SKUs listed here; every other SKU, including unknown ones,
     * counts as SUBSCRIBE.
     */
    private static String[] PURCHASES =
            {
                    "premium",
                    "sb_pack_rf_1",
                    "sb_pack_rf_2",
                    "sb_pack_rf_3",
                    "sb_pack_rf_4",
                    "sb_pack_rf_5",
                    "sb_pack_rf_1_vip",
                    "sb_pack_rf_2_vip",
                    "sb_pack_rf_3_vip"
            };

    private static String[] SUBSCRIBES =
            {
                    "sb_turbos_rf_1",
                    "sb_turbos_rf_2",
                    "sb_turbos_rf_3",
                    "sb_turbos_rf_5"
            };

    /**
     * Set by mGotDetailsListener; a dialog opened before the details query finishes gets null
     * through setSkus.
     */
    private List<SkuDetails> skuList;

    private JSAdapter adapter;

    /**
     * Written by buy or subscribe before launching the flow and read back when the purchase
     * finishes, so a second launch before the first completes replaces it.
     */
    private int curType;
    /**
     * Remembers which dialog the last show built so updateCash updates that one.
     */
    private int curStore;

    private DonateDialog dialog;
    private VipDonateDialog dialogVip;

    private Verifyer verifyer;

    /**
     * Session from the latest show call; every verification in this class passes it to Verifyer.
     */
    private String sessionId;

    /**
     * Payload given to the latest buy or subscribe, compared against the returned purchase in
     * verifyDeveloperPayload.
     */
    private String expectedPayload;

    /**
     * Constants match the JS action strings through Action.valueOf; Empty is the fallback for
     * unknown strings, and only show is acted on.
     */
    private enum Action {show, hide, once, Empty}

    private MainActivity activity;

    /**
     * Only wires the activity and the Verifyer for finished purchases; billing stays unset until
     * onCreate runs.
     */
    public DonateAdapter(MainActivity _activity) {
        verifyer = new Verifyer(this);
        activity = _activity;
    }

    /**
     * Copies PRODUCTS into a mutable list and starts setup; must run before buy, subscribe or show
     * find a helper or inventory.
     */
    public void onCreate() {
        List<String> skus =  new ArrayList<String>(Arrays.asList(PRODUCTS));
        init(skus);
    }

    /**
     * Keeps the JS adapter for later updateInfo calls. args[0] is read as an object for every
     * action, and a JSONException is only printed, so adapter.success() still runs after bad
     * input.
     */
    public void execute(String actionAsString, JSONArray args, JSAdapter _adapter) {
        adapter = _adapter;
        Action action = Action.Empty;
        try {
            // valueOf is case sensitive: "Show" throws, is logged, and leaves Empty, so nothing
            // happens.
            action = Action.valueOf(actionAsString);
        } catch (IllegalArgumentException e) {
            Log.e("PLUGIN", "unexpected error", e);
        }

        try {
            JSONObject obj = args.getJSONObject(0);
            switch (action) {
                case show:
                    // All six fields are required; if any is missing, its getter throws and no
                    // dialog opens.
                    String section = obj.getString("section");
                    String session = obj.getString("session");
                    int type = obj.getInt("type");
                    boolean premium = obj.getBoolean("premium");
                    int turbo = obj.getInt("turbo");
                    int diamonds = obj.getInt("diamonds");
                    show(type, section, session, premium, turbo, diamonds);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        adapter.success();
    }

    /**
     * Sets sessionId before getPurchases so re-verification uses the new session, then builds a
     * fresh dialog on the UI thread, replacing the previous reference.
     */
    public void show(final int type, final String _section, final String _session, final boolean premium, final int turbo, final int diamonds) {
        sessionId = _session;
        getPurchases();
        curStore = type;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: type 1 opens DonateDialog; type 2 opens VipDonateDialog.
                if (type == SIMPLE_STORE) {
                    dialog = new DonateDialog(activity, DonateAdapter.this);
                    dialog.onCreate();
                    dialog.setSkus(skuList);
                    dialog.prepare(_section, diamonds, premium, turbo);
                    dialog.show();
                } else {
                    dialogVip = new VipDonateDialog(activity, DonateAdapter.this);
                    dialogVip.onCreate();
                    dialogVip.setSkus(skuList);
                    dialogVip.prepare(_section, diamonds, premium, turbo);
                    dialogVip.show();
                }
            }
        });
    }

    /**
     * Posts to the UI thread and targets the dialog picked by the last show through curStore, so
     * show must have run first.
     */
    public void updateCash(final int cash) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (curStore == SIMPLE_STORE) {
                    dialog.setDiamondsNum(cash);
                }
                else {
                    dialogVip.setDiamondsNum(cash);
                }
            }
        });
    }

    /**
     * Chooses the dialog from the type argument, not from curStore.
     */
    public void hide(final int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == SIMPLE_STORE) {
                    dialog.dismiss();
                }
                else {
                    dialogVip.dismiss();
                }
            }
        });
    }

    public void verify(String params) {}

    public static void showPurchaseResult() {}

    /**
     * Creates the helper with the key and starts asynchronous setup; the queries happen inside the
     * setup callback.
     */
    private void init(List<String> skus) {
        Log.d(TAG, "init start");
        String base64EncodedPublicKey = "BASE64_PUBLIC_KEY_PLACEHOLDER";

        // A key containing this marker text stops setup with a RuntimeException before any helper
        // exists.
        if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please configure your app's public key.");
        }

        Log.d(TAG, "Creating IAB helper.");
        mHelper = new IabHelper(activity.getApplicationContext(), base64EncodedPublicKey);
        mHelper.enableDebugLogging(DEBUGGING);

        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    error("|Problem setting up in-app billing: " + result);
                    return;
                }

                // Have we been disposed of in the meantime?
                if (mHelper == null) {
                    error("|The billing helper has been disposed");
                }

                // Issues the details query first, then the inventory query. Both results pass
                // through hasErrorsAndUpdateInventory, so myInventory ends up holding whichever
                // finishes last. PRODUCTS is non-empty, so the else branch runs.
                getProductDetails(skus);

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                if (skus.size() <= 0) {
                    Log.d(TAG, "Setup successful. Querying inventory.");
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                } else {
                    Log.d(TAG, "Setup successful. Querying inventory w/ SKUs.");
                    try {
                        mHelper.queryInventoryAsync(true, skus, mGotInventoryListener);
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from the helper is only logged; the inventory
                        // query is then skipped, and myInventory comes from the details query
                        // alone.
                        Log.d("IllegalStateException", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Posts toasts to the UI thread so billing callbacks on other threads can call these. error
     * and success differ only by name; successFast uses the short duration.
     */
    public void error(final String msg) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void success(final String msg) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void successFast(final String msg) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Records PURCHASE and the payload before launching; the outcome arrives in
     * mPurchaseFinishedListener.
     */
    public void buy(String sku, String developerPayload) {
        curType = PURCHASE;
        expectedPayload = developerPayload;
        if (mHelper == null) {
            error("|Billing plugin was not initialized");
        }
        else {
            mHelper.launchPurchaseFlow(activity, sku, RC_REQUEST, mPurchaseFinishedListener, developerPayload);
        }
    }

    /**
     * Launches with item type "subs" and passes oldPurchasedSkus along to the helper's purchase
     * flow.
     */
    public void subscribe(String sku, String developerPayload, List<String> oldPurchasedSkus) {
        curType = SUBSCRIBE;
        expectedPayload = developerPayload;
        if (mHelper == null) {
            error("|Billing plugin was not initialized");
        }
        else if (!mHelper.subscriptionsSupported()) {
            error("|Subscriptions not supported on your device yet. Sorry!");
        }
        else {
            Log.d(TAG, "Launching purchase flow for subscription.");
            mHelper.launchPurchaseFlow(activity,
                    sku, "subs",
                    oldPurchasedSkus, RC_REQUEST,
                    mPurchaseFinishedListener, developerPayload);
        }
    }

    /**
     * Requires a loaded inventory. The owned purchase is verified by a new Verifyer with the
     * current sessionId and its kind from getType.
     */
    private void getPurchases() {
        if (myInventory == null) {
            error("|Billing plugin was not initialized");
            return;
        }
        List<Purchase> purchaseList = myInventory.getAllPurchases();
        Iterator<Purchase> i = purchaseList.iterator();
        // Only the first owned purchase is re-verified
        if (i.hasNext()) {
            Purchase p = i.next();
            int type = getType(p);
            Verifyer verifier =  new Verifyer(this);
            verifier.verify(sessionId, p, type);
        }
    }

    /**
     * Example: "sb_pack_rf_2" matches PURCHASES and returns PURCHASE; "sb_turbos_rf_3" falls
     * through to SUBSCRIBE.
     */
    private int getType(Purchase p) {
        for (int i = 0; i < PURCHASES.length; i++) {
            if (p.getSku().equals(PURCHASES[i]))
                return PURCHASE;
        }
        return SUBSCRIBE;
    }

    /**
     * Returns an empty array when no inventory exists. A JSONException stops the loop, shows a
     * toast, and returns the products converted so far.
     */
    private JSONArray getAvailableProducts() {
        JSONArray jsonSkuList = null;

        if (myInventory == null) {
            error("|Billing plugin was not initialized");
            return new JSONArray();
        }

        List<SkuDetails> skuList = myInventory.getAllProducts();
        jsonSkuList = new JSONArray();

        try {
            for (SkuDetails sku : skuList) {
                Log.d(TAG, "SKUDetails: Title: " + sku.getTitle());

                JSONObject obj = sku.toJson();
                jsonSkuList.put(obj);
            }
        }
        catch (JSONException e) {
            error("|" + e.getMessage());
        }

        return jsonSkuList;
    }

    /**
     * Tells the JS side to refresh; adapter is set only by execute, and any exception, including
     * one from a null adapter, is printed.
     */
    public void updateInfo() {
        try {
            adapter.cb(NAME, UPDATE_EVENT, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Failures with response 6777006 return silently; any other failure logs and shows a
        // generic message. Success goes on to the payload check, then to verification with the
        // stored curType and sessionId.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // Have we been disposed of in the meantime?
            if (mHelper == null) {
                error("|The billing helper has been disposed");
            }

            if (result.isFailure()) {
                if (result.getResponse() != 6777006) {
                    Log.d("DONATE_ADAPTER", result.getResponse() + "|Error purchasing: " + result);
                    error("Something went wrong");
                }
                return;
            }
            // Example: expected "abc" but the purchase carries a null payload, which is compared
            // as "", so the purchase is rejected.
            if (!verifyDeveloperPayload(purchase)) {
                error("|Error purchasing. Authenticity verification failed.");
                return;
            }
            Log.d(TAG, "Purchase successful.");
            verifyer.verify(sessionId, purchase, curType);
        }
    };

    private void getProductDetails(List<String> skus) {
        if (mHelper == null) {
            error("|Billing plugin was not initialized");
        }
        else {
            Log.d(TAG, "Beginning Sku(s) Query!");
            mHelper.queryInventoryAsync(true, skus, mGotDetailsListener);
        }
    }

    /**
     * Consumes on the UI thread; mConsumeFinishedListener removes the SKU from the local inventory
     * on success. A null purchase is only logged.
     */
    public void consumePurchase(final Purchase purchase) throws JSONException {
        if (mHelper == null) {
            error("|Did you forget to initialize the plugin?");
            return;
        }

        if (purchase != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                }
            });
        }
        else {
            Log.d("DONATE_ADAPTER", "|is not owned so it cannot be consumed");
        }
    }

    // Listener that's called when we finish querying the items we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Only stores the inventory through the shared check; a failure shows a toast and leaves
        // myInventory unchanged.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            Log.d(TAG, "Inside mGotInventoryListener");
            if (!hasErrorsAndUpdateInventory(result, inventory)) {
                Log.d(TAG, "Query inventory was successful.");
            }
        }
    };

    // Listener that's called when we finish querying the details
    IabHelper.QueryInventoryFinishedListener mGotDetailsListener = new IabHelper.QueryInventoryFinishedListener() {
        // On success also replaces skuList with the returned products, the list later given to the
        // dialogs.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            Log.d(TAG, "Inside mGotDetailsListener");
            if (!hasErrorsAndUpdateInventory(result, inventory)) {
                Log.d(TAG, "Query details was successful.");

                skuList = inventory.getAllProducts();
                for (SkuDetails sku : skuList) {
                    Log.d(TAG, "SKUDetails: Title: " + sku.getTitle());
                }
            }
        }
    };

    // Callback for when a consumption is finished
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
            // Erasing the SKU keeps myInventory matching the store once the item is consumed;
            // failures only show a toast.
            if (result.isSuccess()) {
                myInventory.erasePurchase(purchase.getSku());
                Log.d(TAG, "Consumption successful. .");
                return;
            }
            else {
                error(result.getResponse()+ "|Error while consuming: " + result);
            }
        }
    };

    /**
     * Returns true on a failed result or a disposed helper; only on success does it replace
     * myInventory.
     */
    private Boolean hasErrorsAndUpdateInventory(IabResult result, Inventory inventory) {
        if (result.isFailure()) {
            error(result.getResponse() + "|Failed to query inventory: " + result);
            return true;
        }

        if (mHelper == null) {
            error("|The billing helper has been disposed");
            return true;
        }

        myInventory = inventory;
        return false;
    }

    /**
     * Adds the purchase to the local inventory so later getPurchases calls see it without a new
     * query.
     */
    public void purchased(Purchase purchase) {
        myInventory.addPurchase(purchase);
    }

    IabHelper mHelper;

    /**
     * The activity must forward onActivityResult here; returns whether the helper handled the
     * request. mHelper must be non-null.
     */
    public boolean catchedResult(int requestCode, int resultCode, Intent data) {
        return mHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null payloads on either side count as "", so two null payloads match.
     */
    boolean verifyDeveloperPayload(Purchase p) {
        if (p == null) {
            return false;
        }
        String payload = p.getDeveloperPayload();
        String expected = expectedPayload == null ? "" : expectedPayload;
        return expected.equals(payload == null ? "" : payload);
    }

    /**
     * Nulling mHelper makes pending listeners report disposal; open dialogs are dismissed too.
     */
    public void Dispose() {
        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }

        if (dialog != null)
            dialog.dismiss();
        if (dialogVip != null)
            dialogVip.dismiss();
    }
}
