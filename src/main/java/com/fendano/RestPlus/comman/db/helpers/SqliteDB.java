/*
 * Wraps one SQLiteDatabase obtained through DataBaseHelper for the file Qesdemo_v5.sqlite. Call
 * open before insert or close, because database stays null until open assigns it.
 */
package com.fendano.RestPlus.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SqliteDB {

	public SQLiteDatabase database;

	private DataBaseHelper helper;

	public SqliteDB(Context context) {
		helper = new DataBaseHelper(context, "Qesdemo_v5.sqlite",
				context.getPackageName());
	}

	public void open() throws SQLException {
		// create the database
		this.helper.createDataBase();

		try {
			// open the database
			this.database = helper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	/**
	 * Pairs key[i] with value[i] as column and value, so value needs at least key.length entries;
	 * the row id that insert returns is discarded.
	 */
	public void insert(String[] key, String[] value, String tablename) {

		ContentValues values = new ContentValues();
		for (int i = 0; i < key.length; i++) {
			values.put(key[i], value[i]);
		}
		database.insert(tablename, null, values);

	}

	public void close() {
		this.database.close();
		this.helper.close();

	}
}
