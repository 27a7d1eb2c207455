/*
 * Checks that PrefManager's settings outlive the object that wrote them: a second PrefManager on
 * the same context reads back the first-launch flag, ad removal, screen width and ad counter. The
 * counter is stored in the UserData preferences under the key AdCounter.
 */
package com.dalbevel.petroliumdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

	@Test
	public void settingsAreKeptInUserData() {
		Context context = RuntimeEnvironment.getApplication();
		PrefManager prefs = new PrefManager(context);
		// Nothing has been written yet, so the launch counts as the first.
		assertTrue(prefs.isFirstTimeLaunch());
		prefs.setFirstTimeLaunch(false);
		prefs.setRemoveAd(true);
		prefs.saveLebarLayar(600);
		prefs.setAdCounter(3);

		PrefManager again = new PrefManager(context);
		assertFalse(again.isFirstTimeLaunch());
		assertTrue(again.getRemoveAd());
		assertEquals(600, again.getLebarLayar());
		assertEquals(3, again.getAdCounter());
		assertEquals(3, context.getSharedPreferences("UserData", Context.MODE_PRIVATE).getInt("AdCounter", 0));
	}
}
