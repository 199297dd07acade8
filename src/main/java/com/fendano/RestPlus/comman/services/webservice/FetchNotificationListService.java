/*
 * Fetches a user's notification list, converts it with Gson into a GetNotificationData, and hands
 * it to DBService for storage. listNotification stores the context that check_Internet needs, then
 * calls sendUrl. sendUrl returns null when there is no connection or the call fails, and
 * isNetError and isOtherError record which case occurred.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.services.gsonvo.GetNotificationData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ListNotificationInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchNotificationListService {

	public boolean isNetError = false;
	public boolean isOtherError = false;

	NetworkInfo mNetworkInfo;
	ConnectivityManager mConnectivityManager;

	Gson mGson;
	Context mContext;

	/**
	 * mContext must be set before sendUrl runs, because check_Internet reads it.
	 */
	public GetNotificationData listNotification(Context context, String qes_app_user_id) {
		mContext = context;
		RequestFactory requestFactory = new RequestFactory();
		ListNotificationInfo listNotificationInfo = new ListNotificationInfo(qes_app_user_id);
		JSONObject request = requestFactory.getFinalRequestObject(listNotificationInfo);
		GetNotificationData responseObj = null;

		String qesURL = AllURL.NEW_CRM1_URL+Tags.NotificationListWebservice;

		Utility.debugger("jvs home notification url..."+qesURL);

		// The new GetNotificationData is used only for its class; Gson builds a separate object
		// from the reply.
		responseObj = (GetNotificationData) sendUrl(qesURL, request, new GetNotificationData());

		Utility.debugger("jvs home notification request..."+request);

		// responseObj may be null here, and it is passed to insertNotifications as is.
		new DBService().insertNotifications(context, responseObj);

		return responseObj;
	}

	public Object sendUrl(String url, JSONObject jsonObject,
			Object responseClass) {
		Object responseObject = null;
		// isOtherError is reset on each call, while isNetError changes only inside check_Internet.
		isOtherError = false;
		if (check_Internet()) {
			try {
				mGson = new Gson();
				JSONObject response = HttpConnector.getJSONObject(url,
						jsonObject);
				responseObject = mGson.fromJson(response.toString(),
						responseClass.getClass());
				Utility.debugger("jvs home notification responseObject..."+response);
			} catch (Exception e) {
				isOtherError = true;
				e.printStackTrace();
			}
		}
		return responseObject;
	}

	public boolean check_Internet() {
		mConnectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// isConnectedOrConnecting treats a network that is still connecting as available.
		if (mNetworkInfo == null || !mNetworkInfo.isConnectedOrConnecting()) {
			isNetError = true;
		} else {
			isNetError = false;
			return true;
		}
		return false;
	}

}
