// Stand-in for Play Billing (no Play Store here): the answer to a billing call.
package com.android.billingclient.api;

public class BillingResult {

	private final int responseCode;

	BillingResult(int responseCode) {
		this.responseCode = responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}
}
