// Stand-in for the in-app billing helper's inventory (the phone's app store can't be had here): the
// product details and the owned purchases one query of the stand-in store answered.
package com.torrovel.starlib.adapters.donate.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inventory
{
	private final Map<String, SkuDetails> products = new LinkedHashMap<String, SkuDetails>();
	private final Map<String, Purchase> purchases = new LinkedHashMap<String, Purchase>();

	Inventory(List<SkuDetails> details, List<Purchase> owned)
	{
		for (SkuDetails d : details) products.put(d.getSku(), d);
		for (Purchase p : owned) purchases.put(p.getSku(), p);
	}

	public synchronized List<Purchase> getAllPurchases()
	{
		return new ArrayList<Purchase>(purchases.values());
	}

	public synchronized List<SkuDetails> getAllProducts()
	{
		return new ArrayList<SkuDetails>(products.values());
	}

	public synchronized void addPurchase(Purchase p)
	{
		purchases.put(p.getSku(), p);
	}

	public synchronized void erasePurchase(String sku)
	{
		purchases.remove(sku);
	}
}
