/*
 * Drives a full-screen store window with three tabbed panels for coin packs, a premium unlock and
 * turbo subscriptions. onCreate builds the Dialog, caches its views and wires the click listeners.
 * It must run before any other method, because setSkus, prepare, show and the rest all read the
 * dialog or the views it caches. setSkus then fills in store prices, prepare sets the diamond
 * count, the open tab and the owned items, and show or hide change visibility. Clicks go back to
 * DonateAdapter: buy for packs and premium, subscribe for turbos, and hide for the back button.
 */
package com.torrovel.starlib.adapters.donate;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.R;
import com.torrovel.starlib.adapters.donate.util.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class DonateDialog {


    /**
     * Created in onCreate and null until then.
     */
    Dialog dialog;
    MainActivity activity;
    DonateAdapter adapter;
    private List<SkuDetails> skuList;

    /**
     * Cached by resource id in onCreate so that prepare and the listeners can reach them without
     * looking them up again.
     */
    Button turboBut1, turboBut2, turboBut3;
    Button buyCoins1, buyCoins2, buyCoins3, buyCoins4, buyCoins5;
    TextView priceCoins1, priceCoins2, priceCoins3, priceCoins4, priceCoins5;
    Button premiumBut;
    Button back;
    TextView diamondsNum;

    /**
     * Tab buttons and the panels they switch; setContent shows one panel and highlights its tab.
     */
    Button diamondsOn, premiumOn, turboOn;
    LinearLayout diamondsPanel, premiumPanel;
    ScrollView turboPanel;

    public DonateDialog(MainActivity _activity, DonateAdapter _adapter) {
        activity = _activity;
        adapter = _adapter;
    }

    /**
     * Matches each SKU id against a fixed set and writes its store price into the view for it.
     * Pack SKUs put the price in their own price TextView and relabel their button BUY, while
     * premium and turbo SKUs show the price on the button itself. Ids not listed are skipped, and
     * a view whose SKU is absent keeps its layout text. Views are looked up through dialog, so
     * onCreate must have run first.
     */
    public void setSkus(List<SkuDetails> _skuList) {
        skuList = _skuList;
        for (SkuDetails item : skuList) {
            if (item.getSku().equals("sb_pack_rf_1")) {
                TextView price = (TextView) dialog.findViewById(R.id.sb_pack_rf_1_price);
                price.setText(item.getPrice());
                Button but = (Button) dialog.findViewById(R.id.sb_pack_rf_1_but);
                but.setText("BUY");
            } else if (item.getSku().equals("sb_pack_rf_2")) {
                TextView price = (TextView) dialog.findViewById(R.id.sb_pack_rf_2_price);
                price.setText(item.getPrice());
                Button but = (Button) dialog.findViewById(R.id.sb_pack_rf_2_but);
                but.setText("BUY");
            } else if (item.getSku().equals("sb_pack_rf_3")) {
                TextView price = (TextView) dialog.findViewById(R.id.sb_pack_rf_3_price);
                price.setText(item.getPrice());
                Button but = (Button) dialog.findViewById(R.id.sb_pack_rf_3_but);
                but.setText("BUY");
            } else if (item.getSku().equals("sb_pack_rf_4")) {
                TextView price = (TextView) dialog.findViewById(R.id.sb_pack_rf_4_price);
                price.setText(item.getPrice());
                Button but = (Button) dialog.findViewById(R.id.sb_pack_rf_4_but);
                but.setText("BUY");
            } else if (item.getSku().equals("sb_pack_rf_5")) {
                TextView price = (TextView) dialog.findViewById(R.id.sb_pack_rf_5_price);
                price.setText(item.getPrice());
                Button but = (Button) dialog.findViewById(R.id.sb_pack_rf_5_but);
                but.setText("BUY");
            } else if (item.getSku().equals("premium")) {
                Button premiumButton = (Button) dialog.findViewById(R.id.premium);
                premiumButton.setText(item.getPrice());
            } else if (item.getSku().equals("sb_turbos_rf_1")) {
                Button turboButton1 = (Button) dialog.findViewById(R.id.sb_turbos_rf_1);
                turboButton1.setText(item.getPrice());
            } else if (item.getSku().equals("sb_turbos_rf_2")) {
                Button turboButton2 = (Button) dialog.findViewById(R.id.sb_turbos_rf_2);
                turboButton2.setText(item.getPrice());
            } else if (item.getSku().equals("sb_turbos_rf_3")) {
                Button turboButton3 = (Button) dialog.findViewById(R.id.sb_turbos_rf_3);
                turboButton3.setText(item.getPrice());
            }
        }
    }

    /**
     * The no-title theme fills the screen without a title bar. setCancelable(false) stops the back
     * key and outside taps from closing the dialog, so the store closes only through the adapter.
     */
    protected void onCreate() {
        Log.d("DONATE_DIALOG", "create");
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = android.R.style.Animation_Dialog;
        dialog.setContentView(R.layout.dialog_donate);
        dialog.setCancelable(false);
        // The dialog is shown here and hidden again at the end of onCreate. When this method
        // returns, the views exist and are wired, but nothing is on screen until show is called.
        dialog.show();

        back = (Button) dialog.findViewById(R.id.back);
        back.setOnClickListener(hideDonate);

        diamondsNum = (TextView) dialog.findViewById(R.id.diamondsNum);

        // All five pack buttons share one listener, which tells them apart by view id.
        buyCoins1 = (Button) dialog.findViewById(R.id.sb_pack_rf_1_but);
        buyCoins1.setOnClickListener(buyCoins);
        priceCoins1 = (TextView) dialog.findViewById(R.id.sb_pack_rf_1_price);

        buyCoins2 = (Button) dialog.findViewById(R.id.sb_pack_rf_2_but);
        buyCoins2.setOnClickListener(buyCoins);
        priceCoins2 = (TextView) dialog.findViewById(R.id.sb_pack_rf_2_price);

        buyCoins3 = (Button) dialog.findViewById(R.id.sb_pack_rf_3_but);
        buyCoins3.setOnClickListener(buyCoins);
        priceCoins3 = (TextView) dialog.findViewById(R.id.sb_pack_rf_3_price);

        buyCoins4 = (Button) dialog.findViewById(R.id.sb_pack_rf_4_but);
        buyCoins4.setOnClickListener(buyCoins);
        priceCoins4 = (TextView) dialog.findViewById(R.id.sb_pack_rf_4_price);

        buyCoins5 = (Button) dialog.findViewById(R.id.sb_pack_rf_5_but);
        buyCoins5.setOnClickListener(buyCoins);
        priceCoins5 = (TextView) dialog.findViewById(R.id.sb_pack_rf_5_price);

        premiumBut = (Button) dialog.findViewById(R.id.premium);
        premiumBut.setOnClickListener(buyPremium);

        // Likewise, the three turbo buttons share buyTurbo.
        turboBut1 = (Button) dialog.findViewById(R.id.sb_turbos_rf_1);
        turboBut1.setOnClickListener(buyTurbo);
        turboBut2 = (Button) dialog.findViewById(R.id.sb_turbos_rf_2);
        turboBut2.setOnClickListener(buyTurbo);
        turboBut3 = (Button) dialog.findViewById(R.id.sb_turbos_rf_3);
        turboBut3.setOnClickListener(buyTurbo);

        diamondsPanel = (LinearLayout) dialog.findViewById(R.id.diamondsPanel);
        premiumPanel = (LinearLayout) dialog.findViewById(R.id.premiumPanel);
        turboPanel = (ScrollView) dialog.findViewById(R.id.turboPanel);

        diamondsOn = (Button) dialog.findViewById(R.id.diamondsOn);
        diamondsOn.setOnClickListener(switchPanel);
        premiumOn = (Button) dialog.findViewById(R.id.premiumOn);
        premiumOn.setOnClickListener(switchPanel);
        turboOn = (Button) dialog.findViewById(R.id.turboOn);
        turboOn.setOnClickListener(switchPanel);

        dialog.hide();
    }

    /**
     * dismiss removes the dialog, while hide only takes it off screen and keeps its views for a
     * later show.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The back button does not hide the dialog directly; it asks the adapter to hide the
     * SIMPLE_STORE store.
     */
    View.OnClickListener hideDonate = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            adapter.hide(DonateAdapter.SIMPLE_STORE);
        }
    };

    /**
     * Maps the clicked button's id to its pack SKU and starts a purchase, with an empty second
     * argument for every pack. A view with any other id does nothing.
     */
    View.OnClickListener buyCoins = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int item_id = v.getId();
            if (item_id == R.id.sb_pack_rf_1_but) {
                adapter.buy("sb_pack_rf_1", "");
            } else if (item_id == R.id.sb_pack_rf_2_but) {
                adapter.buy("sb_pack_rf_2", "");
            } else if (item_id == R.id.sb_pack_rf_3_but) {
                adapter.buy("sb_pack_rf_3", "");
            } else if (item_id == R.id.sb_pack_rf_4_but) {
                adapter.buy("sb_pack_rf_4", "");
            } else if (item_id == R.id.sb_pack_rf_5_but) {
                adapter.buy("sb_pack_rf_5", "");
            }
        }
    };

    View.OnClickListener buyPremium = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            adapter.buy("premium", "");
        }
    };

    /**
     * Turbos go through subscribe rather than buy, each with an empty string and a fresh empty
     * list.
     */
    View.OnClickListener buyTurbo = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int item_id = v.getId();
            if (item_id == R.id.sb_turbos_rf_1) {
                adapter.subscribe("sb_turbos_rf_1", "", new ArrayList<String>());
            } else if (item_id == R.id.sb_turbos_rf_2) {
                adapter.subscribe("sb_turbos_rf_2", "", new ArrayList<String>());
            } else if (item_id == R.id.sb_turbos_rf_3) {
                adapter.subscribe("sb_turbos_rf_3", "", new ArrayList<String>());
            }
        }
    };

    /**
     * Maps each tab button to one of the three section names that setContent understands.
     */
    View.OnClickListener switchPanel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int item_id = v.getId();
            if (item_id == R.id.diamondsOn) {
                setContent("diamonds");
            } else if (item_id == R.id.premiumOn) {
                setContent("premium");
            } else if (item_id == R.id.turboOn) {
                setContent("turbo");
            }
        }
    };


    /**
     * Refreshes the screen with the player's state. It writes the diamond count (250 becomes the
     * text "250"), opens the _section tab and marks owned items. premium true relabels and
     * disables the premium button. turbo 1, 2 or 3 does the same to that one turbo button, and any
     * other value, such as 0, changes none. Nothing here re-enables a button, so a later call with
     * premium false or a different turbo leaves earlier buttons disabled.
     */
    public void prepare(String _section, int diamonds, boolean premium, int turbo) {
        diamondsNum.setText(diamonds + "");
        setContent(_section);

        if (premium) {
            premiumBut.setText(activity.getResources().getString(R.string.turboBoughtText));
            premiumBut.setEnabled(false);
        }

        switch (turbo) {
            case 1:
                turboBut1.setText(activity.getResources().getString(R.string.turboBoughtText));
                turboBut1.setEnabled(false);
                break;

            case 2:
                turboBut2.setText(activity.getResources().getString(R.string.turboBoughtText));
                turboBut2.setEnabled(false);
                break;

            case 3:
                turboBut3.setText(activity.getResources().getString(R.string.turboBoughtText));
                turboBut3.setEnabled(false);
                break;
        }
    }

    public void setPrices() {
    }

    /**
     * Updates only the diamond counter; tabs and buttons stay as they are.
     */
    public void setDiamondsNum(int diamonds) {
        diamondsNum.setText(diamonds + "");
    }

    /**
     * Shows the dialog built in onCreate, whose views keep whatever state prepare and setSkus
     * left.
     */
    public void show() {
        Log.d("DONATE_DIALOG", "show");
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    /**
     * Resetting first hides every panel and gives every tab its unselected colors, so at most one
     * panel is visible afterward. For example, "premium" shows premiumPanel and gives premiumOn
     * the selected colors. A name matching none of the three leaves every panel hidden.
     */
    private void setContent(String section) {
        resetContent();

        if (section.equals("diamonds")) {
            diamondsPanel.setVisibility(View.VISIBLE);

            diamondsOn.setBackgroundColor(Color.parseColor("#1e1b20"));
            diamondsOn.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (section.equals("premium")) {
            premiumPanel.setVisibility(View.VISIBLE);

            premiumOn.setBackgroundColor(Color.parseColor("#1e1b20"));
            premiumOn.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (section.equals("turbo")) {
            turboPanel.setVisibility(View.VISIBLE);

            turboOn.setBackgroundColor(Color.parseColor("#1e1b20"));
            turboOn.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Restores the unselected state that setContent starts from: all three panels gone and every
     * tab in the plain color pair.
     */
    private void resetContent() {
        diamondsPanel.setVisibility(View.GONE);
        premiumPanel.setVisibility(View.GONE);
        turboPanel.setVisibility(View.GONE);

        diamondsOn.setBackgroundColor(Color.parseColor("#EEEEEE"));
        diamondsOn.setTextColor(Color.parseColor("#1e1b20"));
        premiumOn.setBackgroundColor(Color.parseColor("#EEEEEE"));
        premiumOn.setTextColor(Color.parseColor("#1e1b20"));
        turboOn.setBackgroundColor(Color.parseColor("#EEEEEE"));
        turboOn.setTextColor(Color.parseColor("#1e1b20"));
    }
}
