/*
 * Runs as an IntentService: each intent is handled on a worker thread, one at a time. For each
 * intent it loads the stored logged-in user through PostParseGet and, when the app theme allows,
 * requests home screen data through StoreHomePageServiceNewTheme_copy. onCreate reads the supplier
 * id and group id from two SharedPreferences files once per service instance; onHandleIntent
 * reuses those values. The incoming intent itself is not read. Errors from the request are printed
 * and the intent finishes normally.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.ResponseVO;

//Fetch Home Screen Data (Logged In User)  to be updated into database


public class FetchHomeScreenDataIntentService extends IntentService {

	/**
	 * Replaced on every intent by the user loaded from PostParseGet.
	 */
	GetLoginData mGetLoginData;
	PostParseGet mPostParseGet;
	/**
	 * Both default to "", so a missing preference still gives a usable string in the
	 * concatenations below.
	 */
	private String mStringSupplierId = "", mStringGroupID = "";
	SharedPreferences mSharedPreferencesSupplier;
	SharedPreferences mSharedPreferencesGroupID;

	public FetchHomeScreenDataIntentService() {
		super(FetchHomeScreenDataIntentService.class.getName());
	}

	@Override
	public void onCreate() {
		super.onCreate();

		mGetLoginData = new GetLoginData();
		mPostParseGet = new PostParseGet(this);

		mSharedPreferencesSupplier = getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
		// With no stored supplier id this stays "".
		mStringSupplierId = mSharedPreferencesSupplier.getString(
				Tags.TAG_SUP_ID, "");

		mSharedPreferencesGroupID = getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
		// With no stored group id, mStringGroupID stays "".
		if (!mSharedPreferencesGroupID
				.getString(Tags.GROUP_ID, "")
				.equalsIgnoreCase("")) {
			mStringGroupID = mSharedPreferencesGroupID.getString(
					Tags.GROUP_ID, "");
		}

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The result can be null or only partly filled; the check below tests each level before
		// use.
		mGetLoginData = mPostParseGet.getUserDataObj(this);

		StoreHomePageServiceNewTheme_copy mNewTheme = new StoreHomePageServiceNewTheme_copy();


		ResponseVO mResponseVO = new ResponseVO();
		if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
			// Request params are the supplier id followed directly by the user id. For example,
			// supplier "12" and user "345" give "12345".
			mResponseVO.setRequestParams(mStringSupplierId
					+ mGetLoginData.getData().getUser()
							.getQes_app_user_id());

				// With any non-empty theme, the same key gets a "4" prefix ("412345" in the
				// example above) and the page id becomes "4". This also happens for theme "1",
				// which sends no request.
				if (!Tags.AppTheme.equalsIgnoreCase("")) {
					mResponseVO.setResponseId("4" + mStringSupplierId
							+ mGetLoginData.getData().getUser()
									.getQes_app_user_id());
					mResponseVO.setPageId("4");
				}
			// An empty theme or theme "1" skips the request; only other values fetch home screen
			// data.
			if (!Tags.AppTheme.equalsIgnoreCase("")
					&& !Tags.AppTheme.equalsIgnoreCase("1")) {
				try {
					String newCRMServiceURL = AllURL.NEW_CRM1_URL
							+ Tags.NewHomeScreenWebservice;

					// Passes the user's id and email, the stored group id, the device's
					// ANDROID_ID, the device type string resource, Tags.mStringGCMID and the
					// ResponseVO built above.
					mNewTheme
							.getStoreData(
									this,
									newCRMServiceURL,
									mGetLoginData.getData().getUser()
											.getQes_app_user_id(),
									mGetLoginData.getData().getUser()
											.getApp_user_email(),
									"0",
									mStringGroupID,
									Settings.Secure.getString(
											getContentResolver(),
											Settings.Secure.ANDROID_ID),
									getString(R.string.device_type),
									Tags.mStringGCMID, mResponseVO, true,
									false, "", "", "");

				} catch (Exception ey) {
					// Failure is only printed, so the service ends the intent normally.
					ey.printStackTrace();

				}

			}
		}
	}
}
