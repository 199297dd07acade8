/*
 * Saves the sign-in reply as Gson JSON under one key of the private "user_data" preferences and
 * reads it back as GetLoginData. getUserDataObj returns null until setUserDataObj has run once.
 * ShowProfile posts the user id to NEW_CRM1_URL plus "ShowProfile" and maps the reply with the
 * same Gson class.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Keeps the signed-in user (the sign-in reply as JSON in SharedPreferences) and the labels, and
 * the error flags of the last request: HttpConnector sets them, the screens read them.
 */
public class PostParseGet {

	private static final String PREFERENCES = "user_data";
	private static final String KEY_USER = "login_data";
	private static final String SHOW_PROFILE_PATH = "ShowProfile";

	/**
	 * Static, so every instance shares one pair of flags. Nothing in this class resets them.
	 */
	public static boolean isNetError;
	public static boolean isOtherError;

	private final Context mContext;

	public PostParseGet(Context context) {
		this.mContext = context;
	}

	public GetLoginData getUserDataObj(Context context) {
		// Returns null when nothing was saved yet. The Context argument, not mContext, chooses the
		// preferences.
		String json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_USER, null);
		return json == null ? null : new Gson().fromJson(json, GetLoginData.class);
	}

	public void setUserDataObj(Context context, GetLoginData loginData) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
		// apply() writes to disk later, but SharedPreferences updates its in-memory copy at once,
		// so a getUserDataObj right after this sees the new value.
		editor.putString(KEY_USER, new Gson().toJson(loginData)).apply();
	}

	/**
	 * Asks the shop for the user's current profile, in the sign-in reply's shape; null when the
	 * request fails.
	 */
	public GetLoginData ShowProfile(GetLoginData loginData, String userId) {
		try {
			// A plain JSONObject, not built through RequestFactory as the other services' requests
			// are.
			JSONObject request = new JSONObject().put("qes_app_user_id", userId);
			JSONObject reply = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + SHOW_PROFILE_PATH, request);
			Utility.debugger("jvs ShowProfile response.." + reply);
			// The whole reply maps onto GetLoginData, and fields absent from it keep Gson's
			// defaults.
			return reply == null ? null : new Gson().fromJson(reply.toString(), GetLoginData.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns a fresh GetLanguage from its no-argument constructor on each call; nothing is loaded
	 * from the context.
	 */
	public GetLanguageData.GetLanguage getLangDataObj(Context context) {
		return new GetLanguageData.GetLanguage();
	}
}
