// Stand-in for Google Mobile Ads (no ad server here): a banner that, once loaded, shows a plain
// placeholder marked "Ad" at its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSize.getWidth() * density),
				Math.round(adSize.getHeight() * density)));
	}

	public void loadAd(AdRequest adRequest) {
		setText("Ad");
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFF59D);
	}
}
