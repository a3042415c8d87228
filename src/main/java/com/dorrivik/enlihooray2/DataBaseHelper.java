/*
 * Copies the bundled animals.db asset into the app's database path once, then opens that copy
 * read-only and serves cursors over the table that LanguageSelection.searchTable names at query
 * time. Callers must run createDataBase, then openDataBase, before any query, since myDataBase
 * stays null until it is opened. getID and getName read columns 0 and 1 of the current row, which
 * is the order getAll selects.
 */
package com.dorrivik.enlihooray2;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gives access to the animal database that ships in the assets. It is copied to the app's
 * database path the first time, then opened read-only. Each language has its own table, named by
 * LanguageSelection.searchTable, with _id first and then one column per animal.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * Serves as both the asset name and the database file name, and is also passed to the
	 * superclass.
	 */
	private static final String DB_NAME = "animals.db";
	private final Context myContext;
	/**
	 * Null until openDataBase runs, and null again after close.
	 */
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		myContext = context;
	}

	/** Copies the database from the assets unless it is already there. */
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		// An existing copy is kept as it is, so the asset is read only on the first call.
		if (dbFile.exists()) {
			return;
		}
		// The databases directory may not exist yet, and FileOutputStream cannot create a file in
		// a missing directory.
		dbFile.getParentFile().mkdirs();
		try (InputStream in = myContext.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[8192];
			int length;
			// read returns -1 at the end of the asset, which ends the loop; a full pass copies
			// every byte in chunks of up to 8192.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		}
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	/** Every row and column of the selected language's table. */
	public Cursor getCompleteTable() {
		// The table name is looked up on each call, so a language chosen later is picked up
		// without reopening.
		return myDataBase.rawQuery("SELECT * FROM " + quote(LanguageSelection.searchTable), null);
	}

	/** The _id and the given animal's column of the selected language's table, in _id order. */
	public Cursor getAll(String animal) {
		// _id is selected first so that getID reads column 0 and getName reads column 1, the
		// animal's column.
		return myDataBase.rawQuery("SELECT _id, " + quote(animal) + " FROM "
				+ quote(LanguageSelection.searchTable) + " ORDER BY _id", null);
	}

	public String getName(Cursor c) {
		return c.getString(1);
	}

	public int getID(Cursor c) {
		return c.getInt(0);
	}

	@Override
	public synchronized void close() {
		// The null check lets close run before openDataBase, or twice, without a
		// NullPointerException.
		if (myDataBase != null) {
			myDataBase.close();
			myDataBase = null;
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The database is copied from the assets, never created here.
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 is the only one.
	}

	/** Quotes a table or column name as an SQL identifier. */
	private static String quote(String identifier) {
		// Each embedded double quote is doubled, so my"tab becomes "my""tab", and the name stays a
		// single identifier.
		return "\"" + identifier.replace("\"", "\"\"") + "\"";
	}
}
