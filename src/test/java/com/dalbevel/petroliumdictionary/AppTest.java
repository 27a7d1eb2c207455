/*
 * Checks App start-up on a 411 dp wide xhdpi screen: with ads allowed, launching stores the screen
 * width and has an interstitial ready, and an adaptive banner fills that width; with ads removed,
 * start-up stores no width.
 */
package com.dalbevel.petroliumdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp-xhdpi")
public class AppTest {

	private final App app = (App) RuntimeEnvironment.getApplication();

	@Test
	public void launchLoadsAdaptiveBannerAndInterstitial() {
		// Drains the main looper first, so work that start-up posts, such as the interstitial load
		// answer, has finished before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(411, new PrefManager(app).getLebarLayar());
		assertNotNull(app.getInterstitialAd());

		LinearLayout adPlace = new LinearLayout(app);
		app.showAd_AdaptiveBanner(adPlace);
		// At xhdpi the density is 2, so a banner 411 dp wide is laid out 411 × 2 = 822 pixels
		// wide.
		assertEquals(411 * 2, adPlace.getChildAt(0).getLayoutParams().width);
	}

	@Test
	public void launchWithAdsRemovedLoadsNothing() {
		// UserData is emptied first, so a lebar_layar key found afterwards could only come from
		// this onCreate.
		app.getSharedPreferences("UserData", Context.MODE_PRIVATE).edit().clear().commit();
		new PrefManager(app).setRemoveAd(true);
		app.onCreate();
		assertFalse(app.getSharedPreferences("UserData", Context.MODE_PRIVATE).contains("lebar_layar"));
	}
}
