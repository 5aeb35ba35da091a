package com.torrovel.starlib.adapters.donate.util;

import java.util.ArrayList;
import java.util.List;

// SKELETON: to be written (issue 4)
public class Inventory
{
	public List<Purchase> getAllPurchases() { return new ArrayList<Purchase>(); }
	public List<SkuDetails> getAllProducts() { return new ArrayList<SkuDetails>(); }
	public void addPurchase(Purchase p) {}
	public void erasePurchase(String sku) {}
}
