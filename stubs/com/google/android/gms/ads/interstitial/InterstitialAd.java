// Stand-in for Google Mobile Ads (no ad server here): a load answers later on the main thread with
// a new ad; show covers the activity with a plain placeholder marked "Ad" that a tap closes.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

	private FullScreenContentCallback callback = new FullScreenContentCallback();

	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView placeholder = new TextView(activity);
		placeholder.setText("Ad (tap to close)");
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(0xFF37474F);
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(placeholder);
		FullScreenContentCallback shown = callback;
		dialog.setOnDismissListener(d -> shown.onAdDismissedFullScreenContent());
		dialog.show();
		shown.onAdShowedFullScreenContent();
	}
}
