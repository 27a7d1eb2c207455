/*
 * Wraps the SQLite file db_petroleum, holding the FTS3 table DefinisiKata, and keeps the open
 * handle in mDb for createKata, searchKata, deleteAllKata and close. open() sets mDb through the
 * helper, which builds an empty table on first creation. checkDataBase, CopyDataBaseFromAsset and
 * openDataBase instead copy a prebuilt file from assets into the database folder and open it
 * directly. One of open() or openDataBase must run before any query, and the copy must come before
 * openDataBase, or that call creates an empty file without the table.
 */
package com.dalbevel.petroliumdictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DefinisiDbAdapter {
	
    public static final String KEY_KATA = "kata";
    public static final String KEY_ARTI1 = "arti1";
    public static final String KEY_ARTI2 = "arti2";
    public static final String KEY_ARTI3 = "arti3";
    public static final String KEY_ARTI4 = "arti4";
    public static final String KEY_ARTI5 = "arti5";
    public static final String KEY_SINONIM = "sinonim";
    public static final String KEY_COMPARE = "compare";
    public static final String KEY_SEE = "see";
    /**
     * createKata stores the same value as kata in this column; searchKata neither selects nor
     * matches it.
     */
    public static final String KEY_SEARCH = "searchData";
    public static final String KEY_ROWID = "rowid";

    /**
     * searchKata spells this name out in its SQL, so a rename must change both places.
     */
    private static final String FTS_VIRTUAL_TABLE = "DefinisiKata";
    /**
     * Raising this number makes the helper call onUpgrade, which drops the table and all its rows.
     */
    private static final int DATABASE_VERSION = 1;

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * Run only by the helper's onCreate, that is, when open() finds no existing file; a file
     * copied from assets is used with whatever schema it already has.
     */
    private static final String DATABASE_CREATE =
        "CREATE VIRTUAL TABLE " + FTS_VIRTUAL_TABLE + " USING fts3(" + KEY_KATA + "," 
        + KEY_ARTI1 + "," + KEY_ARTI2 + "," + KEY_ARTI3 + "," + KEY_ARTI4 + "," + KEY_ARTI5 + "," + KEY_SINONIM + "," + KEY_COMPARE
        + "," + KEY_SEE + "," + KEY_SEARCH + ", UNIQUE (" + KEY_KATA + "));";
    
    private final Context mCtx;

    /**
     * The app's database folder, where the helper keeps DATABASE_NAME too. checkDataBase,
     * CopyDataBaseFromAsset and openDataBase all build the file path from it.
     */
    private final String DB_PATH;
    String db_name = "db_petroleum";

    //불러올 DB이름을 설정
    private static final String DATABASE_NAME = "db_petroleum";

    /**
     * getParent() drops the file name and the trailing slash, so a path ending in
     * ".../databases/db_petroleum" yields ".../databases/", and DB_PATH + DATABASE_NAME rebuilds
     * the full file path.
     */
    public DefinisiDbAdapter(Context ctx) {
        this.mCtx = ctx;
        DB_PATH = ctx.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    /**
     * getReadableDatabase creates the file and calls onCreate if it is missing. Returning this
     * allows new DefinisiDbAdapter(ctx).open() in one expression.
     */
    public DefinisiDbAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getReadableDatabase();
        return this;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
        }

        /**
         * Recreates an empty table, so every stored row is lost on a version change.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS "+ FTS_VIRTUAL_TABLE);
            onCreate(db);
        }
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails. A null
     * argument is stored as SQL NULL.
     */
    public long createKata(String kata, String arti1, String arti2, String arti3, String arti4, String arti5, String sinonim, String compare, String see) {
    	
    	ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_KATA, kata);
        initialValues.put(KEY_ARTI1, arti1);
        initialValues.put(KEY_ARTI2, arti2);
        initialValues.put(KEY_ARTI3, arti3);
        initialValues.put(KEY_ARTI4, arti4);
        initialValues.put(KEY_ARTI5, arti5);
        initialValues.put(KEY_SINONIM, sinonim);
        initialValues.put(KEY_COMPARE, compare);
        initialValues.put(KEY_SEE, see);
        initialValues.put(KEY_SEARCH, kata);

        return mDb.insert(FTS_VIRTUAL_TABLE, null, initialValues);
    }

    /**
     * Closes only mDb, so open() or openDataBase must have run first, otherwise mDb is null.
     */
    public void close() {
    	mDb.close();
    }

	//menjalankan query
    public Cursor searchKata(String query) throws SQLException {

    	// docid is renamed _id because Android cursor adapters need that column. MATCH uses FTS
    	// query syntax on kata only, so a query such as "drill*" matches by prefix.
    	String sql = "SELECT docid as _id,kata,arti1,arti2,arti3,arti4,arti5,sinonim,compare,see from DefinisiKata where kata MATCH ?;";
    	
    	// The query is bound to the placeholder, not pasted into the SQL. A null query becomes the
    	// text "null" through String.valueOf.
    	Cursor mCursor = mDb.rawQuery(sql, new String[]{String.valueOf(query)});
        if (mCursor != null) {
            // On an empty result moveToFirst returns false and the count is 0, so callers must
            // check the count before reading columns.
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * A null where clause deletes every row, so this returns false when the table was already
     * empty.
     */
    public boolean deleteAllKata() {
    	int doneDelete = mDb.delete(FTS_VIRTUAL_TABLE, null , null);
        
        return doneDelete > 0;
    }

    //동일한 이름의 데이터베이스가 있는지 확인
    public boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DATABASE_NAME;
            // Any SQLiteException, such as a missing or unreadable file, leaves checkDB null and
            // is reported as "no database". A database that opens is closed again at once, so this
            // only tests existence.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database is not exists
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    //생성된 빈 DB 에 원하는 데이터베이스 내용을 덮어씌움
    public void CopyDataBaseFromAsset() throws IOException {
        // Open your local db as the input stream
        InputStream myInput = mCtx.getAssets().open(DATABASE_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DATABASE_NAME;
        // if the path doesn't exist first, create it
        File f = new File(DB_PATH);
        // mkdir creates only the last directory, so the parent folders must already exist.
        if (!f.exists())
            f.mkdir();
        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which stops the loop; each pass writes only the bytes
        // read into the 1024-byte buffer. FileOutputStream replaces any existing file.
        while ((length = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    //해당 DB 에 접근
    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + DATABASE_NAME;
        // Opens without the helper, so DATABASE_VERSION, onCreate and onUpgrade do not apply.
        // NO_LOCALIZED_COLLATORS lets Android open a file that has no android_metadata table, as a
        // prebuilt asset may lack one.
        mDb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
    }
}
