package com.android.billingclient.api;

/** For tests alone: puts a paid purchase into the billing stand-in's store, and empties it. */
public class PaidPurchases {

	public static Purchase hold(String purchaseToken) {
		Purchase purchase = new Purchase(purchaseToken, Purchase.PurchaseState.PURCHASED);
		BillingClient.purchases.add(purchase);
		return purchase;
	}

	public static void clear() {
		BillingClient.purchases.clear();
	}
}
