// Stand-in for Play Billing (no Play Store here). Its store sells one product, remove_ads, and
// answers unpaid: a purchase flow ends as cancelled by the user, and it holds no purchase unless a
// test puts one into `purchases`. Answers come later on the main thread, as from the Play Store.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

	public @interface BillingResponseCode {
		int SERVICE_DISCONNECTED = -1;
		int OK = 0;
		int USER_CANCELED = 1;
		int ITEM_NOT_OWNED = 8;
	}

	public @interface SkuType {
		String INAPP = "inapp";
	}

	private static final SkuDetails[] PRODUCTS = { new SkuDetails("remove_ads", "Remove Ads", "$0.99") };

	/** The purchases the store holds. */
	static final List<Purchase> purchases = new ArrayList<>();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final PurchasesUpdatedListener purchasesUpdatedListener;
	private boolean connected;

	private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
		this.purchasesUpdatedListener = purchasesUpdatedListener;
	}

	/**
	 * The context is ignored in this stub, unlike Play Billing, which needs it to reach the Play
	 * Store.
	 */
	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		public Builder enablePendingPurchases() {
			return this;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Builds with no checks in this stub, and enablePendingPurchases changes nothing; Play
		 * Billing's build throws when no listener is set or pending purchases are not enabled.
		 */
		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	public void startConnection(BillingClientStateListener listener) {
		mainHandler.post(() -> {
			connected = true;
			listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
		});
	}

	/** What the store answers: the given code once connected, else SERVICE_DISCONNECTED. */
	private BillingResult result(int code) {
		return new BillingResult(connected ? code : BillingResponseCode.SERVICE_DISCONNECTED);
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
		List<SkuDetails> found = new ArrayList<>();
		for (SkuDetails product : PRODUCTS) {
			if (connected && SkuType.INAPP.equals(params.type) && params.skus.contains(product.sku)) {
				found.add(product);
			}
		}
		BillingResult result = result(BillingResponseCode.OK);
		mainHandler.post(() -> listener.onSkuDetailsResponse(result, found));
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		BillingResult result = result(BillingResponseCode.OK);
		if (connected) {
			mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
					new BillingResult(BillingResponseCode.USER_CANCELED), null));
		}
		return result;
	}

	public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
		int code = BillingResponseCode.ITEM_NOT_OWNED;
		for (Purchase purchase : purchases) {
			if (connected && purchase.getPurchaseToken().equals(params.purchaseToken)) {
				purchase.acknowledged = true;
				code = BillingResponseCode.OK;
			}
		}
		BillingResult result = result(code);
		mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
	}

	public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
		List<Purchase> held = new ArrayList<>();
		if (connected && SkuType.INAPP.equals(skuType)) {
			held.addAll(purchases);
		}
		BillingResult result = result(BillingResponseCode.OK);
		mainHandler.post(() -> listener.onQueryPurchasesResponse(result, held));
	}
}
