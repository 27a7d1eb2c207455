// Stand-in for Play Billing (no Play Store here): the product a purchase flow is for, which the
// stand-in store, answering unpaid, does not read.
package com.android.billingclient.api;

public class BillingFlowParams {

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		public Builder setSkuDetails(SkuDetails skuDetails) {
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams();
		}
	}
}
