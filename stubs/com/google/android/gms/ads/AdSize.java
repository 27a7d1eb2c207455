// Stand-in for Google Mobile Ads (no ad server here): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** An anchored banner as wide as given, about an eighth of that high, from 50 to 90 dp. */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width, Math.max(50, Math.min(90, width / 8)));
	}

	int getWidth() {
		return width;
	}

	int getHeight() {
		return height;
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}
}
