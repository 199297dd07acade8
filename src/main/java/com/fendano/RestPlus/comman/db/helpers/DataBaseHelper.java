/*
 * Opens the app's SQLite database through SQLiteOpenHelper, which calls onCreate only when the
 * file does not exist yet. onCreate builds the tables by running the statements of the assets file
 * schema.sql one by one. Both createDataBase and openDataBase just get the writable database;
 * whichever runs first creates the file.
 */
package com.fendano.RestPlus.comman.db.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Creates the local database from the schema in assets/schema.sql (the tables of
 * comman/db/tabels) and opens it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * onCreate runs only for a new file. Existing installs take onUpgrade, which is empty here,
	 * when this number rises.
	 */
	private static final int DATABASE_VERSION = 1;
	private final Context mContext;

	public DataBaseHelper(Context context, String dbName, String packageName) {
		super(context, dbName, null, DATABASE_VERSION);
		this.mContext = context;
	}

	/** Creates the file and its tables if they are not there yet. */
	public void createDataBase() {
		getWritableDatabase();
	}

	public SQLiteDatabase openDataBase() {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The script is split on every ";", so the schema may hold semicolons only between
		// statements, never inside a string or a trigger body.
		try (InputStream in = mContext.getAssets().open("schema.sql"); Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";")) {
			while (statements.hasNext()) {
				String statement = statements.next().trim();
				// Pieces that are empty after trimming, such as the whitespace after the last ";",
				// are skipped.
				if (!statement.isEmpty()) {
					db.execSQL(statement);
				}
			}
		} catch (IOException e) {
			// A missing asset turns into an unchecked exception thrown from getWritableDatabase.
			// SQLiteOpenHelper runs onCreate inside a transaction, so tables created before the
			// failure are rolled back.
			throw new IllegalStateException("No database schema", e);
		}
	}

	/**
	 * Being empty, a higher DATABASE_VERSION changes only the stored version number; existing
	 * tables keep their layout.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
