// Stand-in for Play Billing (no Play Store here): a purchase that the stand-in store holds.
package com.android.billingclient.api;

public class Purchase {

	public @interface PurchaseState {
		int PURCHASED = 1;
	}

	private final String purchaseToken;
	private final int purchaseState;
	boolean acknowledged;

	Purchase(String purchaseToken, int purchaseState) {
		this.purchaseToken = purchaseToken;
		this.purchaseState = purchaseState;
	}

	public int getPurchaseState() {
		return purchaseState;
	}

	public boolean isAcknowledged() {
		return acknowledged;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}
}
