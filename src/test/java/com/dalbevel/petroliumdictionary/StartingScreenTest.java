/*
 * Tests the splash screen. Launching copies the database at once and animates the logo, while the
 * brand and slogan stay invisible until the activity is shown. A timer thread later starts the
 * search screen and finishes the splash, and pressing back during the wait leaves nothing started.
 */
package com.dalbevel.petroliumdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartingScreenTest {

	@Test
	public void splashFadesInCopiesDatabaseAndOpensSearch() throws InterruptedException {
		// Lifecycle steps are run by hand and stop short of visible, so the state before the fades
		// play can be checked.
		ActivityController<StartingScreen> controller = Robolectric.buildActivity(StartingScreen.class)
				.create().start().postCreate(null).resume();
		StartingScreen splash = controller.get();
		assertTrue(new DefinisiDbAdapter(splash).checkDataBase());

		View brand = splash.findViewById(R.id.tv_brand);
		View slogan = splash.findViewById(R.id.tv_slogan);
		assertNotNull(splash.findViewById(R.id.iv_logo).getAnimation());
		assertEquals(View.INVISIBLE, brand.getVisibility());
		assertEquals(View.INVISIBLE, slogan.getVisibility());
		// Once drawn, Robolectric plays the chained fades through.
		controller.visible();
		assertEquals(View.VISIBLE, brand.getVisibility());
		assertEquals(View.VISIBLE, slogan.getVisibility());

		// The timer thread starts the search screen, then finishes the splash.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SearchableActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void leavingDuringTheWaitOpensNoSearch() throws InterruptedException {
		StartingScreen splash = Robolectric.buildActivity(StartingScreen.class).setup().get();
		splash.getOnBackPressedDispatcher().onBackPressed();
		assertTrue(splash.isFinishing());
		// Gives the timer thread 5 seconds to act, then checks that it started no activity after
		// the splash was left.
		Thread.sleep(5000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
