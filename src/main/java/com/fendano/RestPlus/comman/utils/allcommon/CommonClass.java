/*
 * Stores data fetched by the network services. Country rows go into the local SQLite table through
 * SqliteDB, and the delivery-slot reply goes into shared preferences as one string under a file
 * name and key the caller chooses. SaveDeliverySlotData and RetriveDeliverySlotData only meet when
 * both are given the same preference name and key.
 */
package com.fendano.RestPlus.comman.utils.allcommon;

import android.content.Context;

import com.fendano.RestPlus.comman.db.helpers.SqliteDB;
import com.fendano.RestPlus.comman.db.tabels.Country_Mst;
import com.fendano.RestPlus.comman.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Small helpers shared by the screens and services.
 */
public class CommonClass {

	/** Replaces the stored countries; each map's keys are country_mst's columns. */
	public static void HashMap_CountrySave(Context context, ArrayList<HashMap<String, String>> countries) {
		SqliteDB sqliteDB = new SqliteDB(context);
		sqliteDB.open();
		try {
			// Empties the table first, so the stored countries are exactly the given list; an
			// empty list leaves the table empty.
			sqliteDB.database.delete(Country_Mst.TABLE_NAME, null, null);
			for (HashMap<String, String> country : countries) {
				// Column names and values are taken from the same unchanged map, so the i-th key
				// pairs with the i-th value.
				sqliteDB.insert(country.keySet().toArray(new String[0]), country.values().toArray(new String[0]),
						Country_Mst.TABLE_NAME);
			}
			Utility.debugger("jvs HashMap_CountrySave..." + countries.size());
		} finally {
			// Closes in finally so the database is released even when the delete or an insert
			// throws.
			sqliteDB.close();
		}
	}

	/** Keeps the delivery-slot reply (the raw "data" object as text) in the preferences. */
	public static void SaveDeliverySlotData(Context context, String preferenceName, String key, String data) {
		context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().putString(key, data).apply();
	}

	/** The delivery-slot reply kept by SaveDeliverySlotData, "" when there is none. */
	public static String RetriveDeliverySlotData(Context context, String preferenceName, String key) {
		return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getString(key, "");
	}
}
