/*
 * Fetches the reason details for one order id and returns them as a GetReasonData object.
 * fetchReasonDetail wraps the id in a GetReasonListInfo, turns it into JSON with RequestFactory
 * and calls sendUrl. sendUrl first checks the active network, then posts to the reason endpoint
 * and maps the reply with Gson. Errors come back as a null result, with isNetError and
 * isOtherError showing which step failed.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.gsonvo.GetReasonData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetReasonListInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchReasonDetailService {

	public boolean isNetError = false;
	public boolean isOtherError = false;
	Gson mGson;
	Context mContext;
	NetworkInfo mNetworkInfo;
	ConnectivityManager mConnectivityManager;

	public FetchReasonDetailService() {
	}

	/**
	 * This method called to fetchReasonDetail request & response.
	 * 
	 * @return parsed response, or null on network or parse error
	 */
	public GetReasonData fetchReasonDetail(Context con, String orderId) {
		JSONObject requestObject;
		// sendUrl needs this Context set before it is called directly, because check_Internet
		// dereferences it outside any try block.
		mContext = con;
		GetReasonListInfo mReasonListInfo = new GetReasonListInfo(orderId);

		RequestFactory factory = new RequestFactory();
		requestObject = factory.getFinalRequestObject(mReasonListInfo);
		String finalUrl = AllURL.NEW_CRM1_URL+ Tags.OrderReasonWebservice;
		Utility.debugger("jvs fetchReasonDetail URL.." + finalUrl);
		return (GetReasonData) sendUrl(finalUrl, requestObject,
				new GetReasonData());
	}

	public Object sendUrl(String finalUrl, JSONObject requestObject,
			Object objectInstance) {
		JSONObject responseObject = null;
		isOtherError = false;
		Object responseGson = null;
		// When offline, no request goes out and null is returned with isOtherError still false, so
		// only isNetError marks the cause.
		if (check_Internet()) {
			try {
				mGson = new Gson();
				responseObject = HttpConnector.getJSONObject(finalUrl, requestObject);
				Utility.debugger("jvs fetchReasonDetail request..." + requestObject);
				// A null response makes toString throw, which lands in the catch and sets
				// isOtherError.
				responseGson = mGson.fromJson(responseObject.toString(),
						objectInstance.getClass());
				Utility.debugger("jvs fetchReasonDetail responseObject..." + responseObject);
			} catch (Exception e) {

				isOtherError = true;
				e.printStackTrace();
			}

		}
		return responseGson;
	}

	public boolean check_Internet() {
		mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null
				&& mNetworkInfo.isConnectedOrConnecting()) {
			isNetError = false;
			return true;
		} else {
			isNetError = true;
			return false;
		}
	}

}
