/*
 * Fetches zone data for a city: fetchZoneData wraps the city id in a request object and posts it
 * through sendUrl to the zone endpoint, and Gson turns the JSON reply into a GetZoneData. sendUrl
 * first asks check_Internet for an active network. check_Internet reads the Context that
 * fetchZoneData stores, so that context must be set before sendUrl runs. Outcomes are signalled
 * through the public isNetError and isOtherError flags, which each request overwrites.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.gsonvo.GetZoneData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetZoneCityInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class ZoneService {

	Context mContext;
	Gson mGson;
	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;
	/**
	 * Set by check_Internet on every sendUrl call; true means no request was sent because no
	 * active network was found.
	 */
	public boolean isNetError = false;
	public boolean isOtherError = false;

	public static final String PARAM_CODE = "code";
	public static final String PARAM_NAME = "name";
	public static final String PARAM_DETAILS = "detail";
	public static final String PARAM_REGION_ID = "region_id";



	public GetZoneData fetchZoneData(Context pContext, String pCity_id) {
		mContext = pContext;

		GetZoneCityInfo mGetZoneCityInfo = new GetZoneCityInfo(pCity_id);
		JSONObject mRequestObject = new RequestFactory()
				.getFinalRequestObject(mGetZoneCityInfo);
		String url = AllURL.NEW_CRM1_URL + Tags.getZoneAlmanaData;

		Utility.debugger("jvs city url......" + url);
		Utility.debugger("jvs city request......" + mRequestObject);
		// Returns null both when offline and when the request or parse fails; read isNetError and
		// isOtherError to tell which.
		GetZoneData mGetZoneData = (GetZoneData) sendUrl(url, mRequestObject,
				new GetZoneData());
		Utility.debugger("jvs city response......" + mGetZoneData);
		return mGetZoneData;
	}


	/**
	 * pGsonVO is used only for its runtime class, which tells Gson what type to build from the
	 * reply.
	 */
	public Object sendUrl(String pUrl, JSONObject pRequestObject,Object pGsonVO) {

		isOtherError = false;
		Object responsePojo = null;
		if (check_Internet()) {
			try {
				mGson = new Gson();
				JSONObject mResponseObject = HttpConnector.getJSONObject(pUrl,pRequestObject);
				String jsonStr = mResponseObject.toString();
				responsePojo = mGson.fromJson(jsonStr, pGsonVO.getClass());
			} catch (Exception e) {
				isOtherError = true;
				e.printStackTrace();
			}
		}
		return responsePojo;
	}

	public boolean check_Internet() {
		mConnectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if ((mNetworkInfo != null)
				&& (mNetworkInfo.isConnectedOrConnecting() == true)) {
			isNetError = false;
			return true;
		} else {
			isNetError = true;
			return false;
		}
	}
}
