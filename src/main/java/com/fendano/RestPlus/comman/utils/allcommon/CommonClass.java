package com.fendano.RestPlus.comman.utils.allcommon;

import android.content.Context;

import com.fendano.RestPlus.comman.db.helpers.SqliteDB;
import com.fendano.RestPlus.comman.db.tabels.Country_Mst;
import com.fendano.RestPlus.comman.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helpers shared by the services: saving downloaded lists locally.
 */
public class CommonClass {

	/** Replaces the stored countries; each map's keys are country_mst's columns. */
	public static void HashMap_CountrySave(Context context, ArrayList<HashMap<String, String>> countries) {
		SqliteDB sqliteDB = new SqliteDB(context);
		sqliteDB.open();
		try {
			sqliteDB.database.delete(Country_Mst.TABLE_NAME, null, null);
			for (HashMap<String, String> country : countries) {
				sqliteDB.insert(country.keySet().toArray(new String[0]), country.values().toArray(new String[0]),
						Country_Mst.TABLE_NAME);
			}
			Utility.debugger("jvs HashMap_CountrySave..." + countries.size());
		} finally {
			sqliteDB.close();
		}
	}
}
