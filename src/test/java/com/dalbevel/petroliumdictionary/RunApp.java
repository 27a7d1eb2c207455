package com.dalbevel.petroliumdictionary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: runs the app inside Robolectric, its host here, the way Android runs it. The splash
 * opens the search screen; -Dquery=WORD types WORD into the search box and prints the listed rows;
 * -Dtap=N then taps row N and prints what the detail pane shows. Named so that the test run
 * leaves it out: mvn -q test -Dtest=RunApp -Dquery=drill -Dtap=1
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws InterruptedException {
		StartingScreen splash = Robolectric.buildActivity(StartingScreen.class).setup().get();
		Intent next;
		while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		SearchableActivity search = Robolectric.buildActivity(SearchableActivity.class, next).setup().get();
		System.out.println("Opened " + search.getClass().getSimpleName());
		String query = System.getProperty("query");
		if (query == null) {
			return;
		}
		((SearchView) search.findViewById(R.id.search)).setQuery(query, false);
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = search.findViewById(R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println(i + ": " + ((TextView) row.findViewById(R.id.scustomer)).getText()
					+ " | " + ((TextView) row.findViewById(R.id.sname)).getText());
		}
		String tap = System.getProperty("tap");
		if (tap == null) {
			return;
		}
		int n = Integer.parseInt(tap);
		list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getItemIdAtPosition(n));
		shadowOf(Looper.getMainLooper()).idle();
		printShown(search.findViewById(R.id.rightLayout));
	}

	private static void printShown(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printShown(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
