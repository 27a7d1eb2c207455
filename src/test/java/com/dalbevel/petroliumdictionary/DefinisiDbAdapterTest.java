/*
 * Tests the dictionary database adapter: rows made with createKata are found by a prefix query
 * such as dri* and all removed by deleteAllKata, and the bundled database copied from assets can
 * be opened and searched.
 */
package com.dalbevel.petroliumdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DefinisiDbAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void createSearchByPrefixAndDeleteAll() {
		DefinisiDbAdapter db = new DefinisiDbAdapter(context).open();
		// On the fresh, empty table deleteAllKata answers false; once rows exist and are removed
		// it answers true.
		assertFalse(db.deleteAllKata());
		db.createKata("drill bit", "cuts rock", "-", "", "", "", "bit", "", "");
		db.createKata("drilling mud", "cools the bit", "", "", "", "", "", "", "");
		db.createKata("casing", "lines the hole", "", "", "", "", "", "", "");

		// dri* matches drill bit and drilling mud but not casing, so the count is 2.
		Cursor found = db.searchKata("dri*");
		assertEquals(2, found.getCount());
		// The cursor is read without moving it, so searchKata must hand it back already on its
		// first row, here drill bit.
		assertEquals("drill bit", found.getString(found.getColumnIndexOrThrow("kata")));
		assertEquals("bit", found.getString(found.getColumnIndexOrThrow("sinonim")));
		assertEquals(0, db.searchKata("pipe*").getCount());

		assertTrue(db.deleteAllKata());
		assertEquals(0, db.searchKata("dri*").getCount());
	}

	@Test
	public void bundledDatabaseIsCopiedAndOpened() throws IOException {
		DefinisiDbAdapter db = new DefinisiDbAdapter(context);
		// The database file does not exist before the copy, so checkDataBase answers false.
		assertFalse(db.checkDataBase());
		db.CopyDataBaseFromAsset();
		assertTrue(db.checkDataBase());
		db.openDataBase();
		assertEquals(2, db.searchKata("well*").getCount());
	}
}
