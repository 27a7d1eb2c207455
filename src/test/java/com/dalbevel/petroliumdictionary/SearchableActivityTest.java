/*
 * Drives the search screen under Robolectric. The bundled database is copied in before each test,
 * and the billing store's purchases are emptied after it. Helpers type into the SearchView and
 * drain the main looper so the list can update, read row texts through the adapter, and tap rows
 * to fill the detail pane. The tests cover prefix search and cursor closing, which detail sections
 * show, loading raw definitions when the database file is gone, the interstitial on every fourth
 * tap, the banner, and removing ads by purchase.
 */
package com.dalbevel.petroliumdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.android.billingclient.api.PaidPurchases;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SearchableActivityTest {

	private final App app = (App) RuntimeEnvironment.getApplication();

	/**
	 * Copied before every test because one test deletes the database file and the others search
	 * it.
	 */
	@Before
	public void copyBundledDatabase() throws IOException {
		new DefinisiDbAdapter(app).CopyDataBaseFromAsset();
	}

	/**
	 * Purchases sit in a static list, so a paid purchase held by one test would otherwise carry
	 * over into the next.
	 */
	@After
	public void emptyStore() {
		PaidPurchases.clear();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Types the text without submitting it; idling the main looper lets any work the search posts
	 * finish before the list is read.
	 */
	private static ListView search(SearchableActivity activity, String text) {
		((SearchView) activity.findViewById(R.id.search)).setQuery(text, false);
		idle();
		return activity.findViewById(R.id.list);
	}

	private static String row(ListView list, int position, int textId) {
		// Builds a fresh row view through the adapter, so the text comes from the cursor rather
		// than from what happens to be on screen.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	private static void tap(SearchableActivity activity, String text, int position) {
		ListView list = search(activity, text);
		// Passes no row view, so the item click handler has to work from the position and row id
		// alone.
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		idle();
	}

	private static SearchableActivity open() {
		return Robolectric.buildActivity(SearchableActivity.class).setup().get();
	}

	private static int visibility(SearchableActivity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void prefixListsHeadwordsWithFirstMeaningAndCloseClears() {
		SearchableActivity activity = open();
		ListView list = search(activity, "well");
		assertEquals(2, list.getCount());
		assertEquals("wellbore", row(list, 0, R.id.scustomer));
		assertEquals("The hole made by drilling, whether open or lined with casing.", row(list, 0, R.id.sname));
		assertEquals("wellhead", row(list, 1, R.id.scustomer));

		// Keeps the current cursor so the test can check that swapping in the zzz result closes
		// it.
		Cursor replaced = ((SimpleCursorAdapter) list.getAdapter()).getCursor();
		assertEquals(0, search(activity, "zzz").getCount());
		assertTrue(replaced.isClosed());
		// A lone double quote is not a valid FTS query.
		assertEquals(0, search(activity, "\"").getCount());
		search(activity, "well");
		// list still refers to the ListView the activity shows, so a count of 0 means onClose
		// emptied its adapter.
		activity.onClose();
		assertEquals(0, list.getCount());
	}

	@Test
	public void tappedRowShowsFilledSectionsHidesShortOnesAndEmptiesSearch() {
		SearchableActivity activity = open();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard is hidden both before and after the tap.
		assertFalse(shadowOf(imm).isSoftInputVisible());
		tap(activity, "drill pipe", 0);
		assertFalse(shadowOf(imm).isSoftInputVisible());

		assertEquals("drill pipe", ((TextView) activity.findViewById(R.id.kata)).getText().toString());
		assertEquals("One joint of such tube, usually about 9 m long.",
				((TextView) activity.findViewById(R.id.arti2)).getText().toString());
		assertEquals(View.VISIBLE, visibility(activity, R.id.layout_definition));
		assertEquals(View.VISIBLE, visibility(activity, R.id.layout_arti2));
		assertEquals(View.VISIBLE, visibility(activity, R.id.layout_compare));
		// GONE rather than INVISIBLE, so these unused sections take no room in the pane.
		assertEquals(View.GONE, visibility(activity, R.id.layout_arti3));
		assertEquals(View.GONE, visibility(activity, R.id.layout_sinonim));
		// After a tap both the search box and the result list are empty again.
		assertEquals("", ((SearchView) activity.findViewById(R.id.search)).getQuery().toString());
		assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getCount());

		// A second tap reuses the pane: "BOP" (three characters) shows, empty sections hide.
		tap(activity, "blowout preventer", 0);
		// Still a single child in rightLayout: the second entry refills the same pane instead of
		// adding another.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.rightLayout)).getChildCount());
		assertEquals(View.VISIBLE, visibility(activity, R.id.layout_sinonim));
		assertEquals(View.GONE, visibility(activity, R.id.layout_arti2));
		assertEquals(View.GONE, visibility(activity, R.id.layout_compare));
	}

	@Test
	public void withoutDatabaseFileRawDefinitionsAreLoaded() throws InterruptedException {
		// Deletes the copied file, so the activity has to build its data from the raw definitions
		// instead.
		assertTrue(app.getDatabasePath("db_petroleum").delete());
		SearchableActivity activity = open();
		// "API gravity" is the file's last entry, after its blank lines.
		long end = System.currentTimeMillis() + 10000;
		while (search(activity, "api").getCount() == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		ListView list = search(activity, "api");
		assertEquals(1, list.getCount());
		assertEquals("API gravity", row(list, 0, R.id.scustomer));
		assertEquals(5, search(activity, "dri").getCount());
	}

	@Test
	public void everyFourthTapShowsInterstitialThenLoadsAnother() {
		SearchableActivity activity = open();
		// Three taps show no interstitial; the fourth tap shows one.
		for (int i = 0; i < 3; i++) {
			tap(activity, "casing", 0);
		}
		assertNull(ShadowDialog.getLatestDialog());
		// Kept so the ad loaded after the dismissal can be told apart from the one that was shown.
		InterstitialAd cached = app.getInterstitialAd();
		tap(activity, "casing", 0);
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());

		// Dismissing fires the ad's dismiss callback; idling lets the posted answer of the next
		// interstitial load arrive.
		interstitial.dismiss();
		idle();
		InterstitialAd next = app.getInterstitialAd();
		assertNotNull(next);
		assertNotSame(cached, next);
	}

	@Test
	public void removedAdsStopInterstitial() {
		new PrefManager(app).setRemoveAd(true);
		SearchableActivity activity = open();
		// Four taps would show an interstitial with ads allowed; with ad removal set, no dialog
		// appears.
		for (int i = 0; i < 4; i++) {
			tap(activity, "casing", 0);
		}
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void detailPaneShowsAppBanner() {
		SearchableActivity activity = open();
		tap(activity, "kick", 0);
		ViewGroup adPlace = activity.findViewById(R.id.layad);
		assertEquals(1, adPlace.getChildCount());
		assertTrue(adPlace.getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, visibility(activity, R.id.ll_iklan_1));
	}

	@Test
	public void removeAdsShowsPriceAndPurchaseFlowLeavesAppUnpaid() {
		SearchableActivity activity = open();
		tap(activity, "kick", 0);
		// The price comes from the billing store's remove_ads product, which answers $0.99.
		assertEquals("Remove Ads ($0.99)",
				((TextView) activity.findViewById(R.id.tx_di_tombol_remove_ad)).getText().toString());
		// The billing store ends every purchase flow as cancelled by the user, so ad removal stays
		// off.
		activity.findViewById(R.id.layout_remove_ads).performClick();
		idle();
		assertFalse(new PrefManager(app).getRemoveAd());
	}

	@Test
	public void paidPurchaseIsAcknowledgedOnResumeAndHidesAdsOnNextScreen() {
		ActivityController<SearchableActivity> controller = Robolectric.buildActivity(SearchableActivity.class).setup();
		// Held only after setup, so the pause and resume are what must find it: resuming has to
		// query held purchases, acknowledge the paid one and turn ad removal on.
		Purchase purchase = PaidPurchases.hold("token-1");
		controller.pause().resume();
		idle();
		assertTrue(purchase.isAcknowledged());
		assertTrue(new PrefManager(app).getRemoveAd());

		// A newly opened screen reads the stored ad removal: after a tap its ad row and remove-ads
		// button are gone and the banner slot stays empty.
		SearchableActivity next = open();
		tap(next, "kick", 0);
		assertEquals(View.GONE, visibility(next, R.id.ll_iklan_1));
		assertEquals(View.GONE, visibility(next, R.id.layout_remove_ads));
		assertEquals(0, ((ViewGroup) next.findViewById(R.id.layad)).getChildCount());
	}
}
