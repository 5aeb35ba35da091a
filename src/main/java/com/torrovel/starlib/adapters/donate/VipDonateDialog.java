/*
 * Runs a smaller full-screen store window with three VIP coin packs and one turbo subscription,
 * and no tabs. onCreate must run first: it builds the Dialog, caches its views, wires the
 * listeners and leaves the dialog hidden. setSkus fills in prices, and prepare sets the diamond
 * count and marks the turbo as owned. Clicks go to DonateAdapter's buy, subscribe and hide.
 */
package com.torrovel.starlib.adapters.donate;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.torrovel.starlib.MainActivity;
import com.torrovel.starlib.R;
import com.torrovel.starlib.adapters.donate.util.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class VipDonateDialog {


    Dialog dialog;
    MainActivity activity;
    DonateAdapter adapter;
    private List<SkuDetails> skuList;

    Button turboBut;
    Button buyCoins1, buyCoins2, buyCoins3;
    TextView priceCoins1, priceCoins2, priceCoins3;
    Button back;
    TextView diamondsNum;

    public VipDonateDialog(MainActivity _activity, DonateAdapter _adapter) {
        activity = _activity;
        adapter = _adapter;
    }

    /**
     * Only the four SKU ids below are matched, and other ids are skipped. Pack prices go into
     * their price views and those buttons are relabeled BUY, while the turbo price becomes the
     * turbo button's label. Views are looked up through dialog, so onCreate must have run.
     */
    public void setSkus(List<SkuDetails> _skuList) {
        skuList = _skuList;
        for (SkuDetails item : skuList) {
            if (item.getSku().equals("sb_pack_rf_1_vip")) {
                TextView price = (TextView) dialog.findViewById(R.id.sb_pack_rf_1_vip_price);
                price.setText(item.getPrice());
                Button but = (Button) dialog.findViewById(R.id.sb_pack_rf_1_vip_but);
                but.setText("BUY");
            } else if (item.getSku().equals("sb_pack_rf_2_vip")) {
                TextView price = (TextView) dialog.findViewById(R.id.sb_pack_rf_2_vip_price);
                price.setText(item.getPrice());
                Button but = (Button) dialog.findViewById(R.id.sb_pack_rf_2_vip_but);
                but.setText("BUY");
            } else if (item.getSku().equals("sb_pack_rf_3_vip")) {
                TextView price = (TextView) dialog.findViewById(R.id.sb_pack_rf_3_vip_price);
                price.setText(item.getPrice());
                Button but = (Button) dialog.findViewById(R.id.sb_pack_rf_3_vip_but);
                but.setText("BUY");
            } else if (item.getSku().equals("sb_turbos_rf_5")) {
                Button turboButton = (Button) dialog.findViewById(R.id.sb_turbos_rf_5);
                turboButton.setText(item.getPrice());
            }

        }
    }

    /**
     * The dialog is not cancelable, so the back key does not close it. It is shown while views are
     * looked up and hidden before returning, so show must be called to display it.
     */
    public void onCreate() {
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = android.R.style.Animation_Dialog;
        dialog.setContentView(R.layout.activity_vip);
        dialog.setCancelable(false);
        dialog.show();

        back = (Button) dialog.findViewById(R.id.back);
        back.setOnClickListener(hideDonate);

        diamondsNum = (TextView) dialog.findViewById(R.id.diamondsNum);

        buyCoins1 = (Button) dialog.findViewById(R.id.sb_pack_rf_1_vip_but);
        buyCoins1.setOnClickListener(buyCoins);
        priceCoins1 = (TextView) dialog.findViewById(R.id.sb_pack_rf_1_vip_price);

        buyCoins2 = (Button) dialog.findViewById(R.id.sb_pack_rf_2_vip_but);
        buyCoins2.setOnClickListener(buyCoins);
        priceCoins2 = (TextView) dialog.findViewById(R.id.sb_pack_rf_2_vip_price);

        buyCoins3 = (Button) dialog.findViewById(R.id.sb_pack_rf_3_vip_but);
        buyCoins3.setOnClickListener(buyCoins);
        priceCoins3 = (TextView) dialog.findViewById(R.id.sb_pack_rf_3_vip_price);

        turboBut = (Button) dialog.findViewById(R.id.sb_turbos_rf_5);
        turboBut.setOnClickListener(buyTurbo);

        dialog.hide();
    }

    /**
     * dismiss removes the dialog, while hide keeps it and its views for a later show.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Asks the adapter to hide the DONATE_STORE store rather than hiding this dialog itself.
     */
    View.OnClickListener hideDonate = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            adapter.hide(DonateAdapter.DONATE_STORE);
        }
    };

    /**
     * Picks the VIP pack SKU from the clicked button's id; an unmatched id does nothing.
     */
    View.OnClickListener buyCoins = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int item_id = v.getId();
            if (item_id == R.id.sb_pack_rf_1_vip_but) {
                adapter.buy("sb_pack_rf_1_vip", "");
            } else if (item_id == R.id.sb_pack_rf_2_vip_but) {
                adapter.buy("sb_pack_rf_2_vip", "");
            } else if (item_id == R.id.sb_pack_rf_3_vip_but) {
                adapter.buy("sb_pack_rf_3_vip", "");
            }
        }
    };

    /**
     * Only the single turbo button uses this listener, so the SKU is fixed rather than read from
     * the view id.
     */
    View.OnClickListener buyTurbo = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            adapter.subscribe("sb_turbos_rf_5", "", new ArrayList<String>());
        }
    };

    /**
     * Only turbo value 5 relabels the turbo button as bought and disables it, and other values
     * leave it unchanged. _section and premium change nothing here. The diamond count is written
     * as text, so 40 becomes "40".
     */
    public void prepare(String _section, int diamonds, boolean premium, int turbo) {
        if (turbo == 5) {
            turboBut.setText(activity.getResources().getString(R.string.turboBoughtText));
            turboBut.setEnabled(false);
        }
        diamondsNum.setText(diamonds + "");
    }

    public void setPrices() {
    }

    /**
     * Updates just the counter, leaving the turbo button as prepare set it.
     */
    public void setDiamondsNum(int diamonds) {
        diamondsNum.setText(diamonds + "");
    }

    /**
     * Shows the dialog built in onCreate with whatever state setSkus and prepare left on its
     * views.
     */
    public void show() {
        Log.d("DONATE_DIALOG", "show");
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }
}
