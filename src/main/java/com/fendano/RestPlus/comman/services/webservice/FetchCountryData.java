/*
 * Runs as a background IntentService that downloads the country list and hands it to CommonClass
 * for saving. onHandleIntent fetches through FetchCountryService and keeps the reply in
 * serverResponseVOCountry. It stops unless the status is "1", then flattens each entry of
 * data.detail into a string map and saves the list. Each stage has its own try block, so a failure
 * in an earlier stage ends the work before the save is reached.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.allcommon.CommonClass;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchCountryData extends IntentService {

	/**
	 * Holds the reply of the latest fetch; it is shared by the three stages of onHandleIntent.
	 */
	ServerResponseVO serverResponseVOCountry;
	DBService dbService;

	public FetchCountryData() {
		super(FetchCountryData.class.getName());

	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.dbService = new DBService();
	}

	/**
	 * Runs on the IntentService worker thread, so the blocking network call here does not hold up
	 * the main thread.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {

		try {
			FetchCountryService fetchCountryService = new FetchCountryService();
			this.serverResponseVOCountry = fetchCountryService
					.fetchCountryInfo(FetchCountryData.this, AllURL.NEW_CRM1_URL
							+ Tags.GetAllCountriesWebservice);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Utility.debugger("jvs countryDataExecute status....."+serverResponseVOCountry.getStatus());
			if (this.serverResponseVOCountry == null || this.serverResponseVOCountry.getStatus()==null)
				return;
			
			// Only a status equal to "1", ignoring case, goes on to parsing. A status such as "0"
			// logs and returns, so nothing is saved.
			if (!this.serverResponseVOCountry.getStatus().equalsIgnoreCase("1")) {
				Log.v("log_tag", "Some Error on Country");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			JSONArray jsonArrayDetail = new JSONObject(String.valueOf(this.serverResponseVOCountry
					.getData())).getJSONObject("data").getJSONArray("detail");
			
			ArrayList<HashMap<String, String>> countryArray = new ArrayList<HashMap<String, String>>();
			// Keys missing from an entry stay as empty strings, so every map holds all five keys.
			// For example, an entry with only country_id and name yields empty iso2_code,
			// iso3_code and phone_number_length.
			for (int i = 0; i < jsonArrayDetail.length(); i++) {
				JSONObject c = jsonArrayDetail.getJSONObject(i);
				String CountryId = "";
				String Iso2Code = "";
				String Iso3Code = "";
				String Name = "";
				String Phone = "";
				if (c.has("country_id"))
					CountryId = c.getString("country_id");
				
				if (c.has("iso2_code"))
					Iso2Code = c.getString("iso2_code");
				
				if (c.has("iso3_code"))
					Iso3Code = c.getString("iso3_code");
					
				if (c.has("name"))
					Name = c.getString("name");
				
				if (c.has("phone_number_length"))
					Phone = c.getString("phone_number_length");
				

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("country_id", CountryId);
				map.put("iso2_code", Iso2Code);
				map.put("iso3_code", Iso3Code);
				map.put("name", Name);
				map.put("phone_number_length", Phone);
				

				countryArray.add(map);
			}
			Log.v("log_tag", "Error Country " + countryArray.size());
			CommonClass.HashMap_CountrySave(this, countryArray);

		} catch (Exception e) {
			try {
				e.printStackTrace();
				Utility.debugger("jvs countryDataExecute error....."+e.getMessage());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} 

	}

}
