// Stand-in for Google Mobile Ads (no ad server here): hears a full-screen ad being shown and closed.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

	public void onAdDismissedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}

	public void onAdShowedFullScreenContent() {
	}
}
