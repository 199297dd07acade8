/*
 * Sends a reorder request for an order and parses the reply into a GetOrderDetailsData object.
 * reOrders stores the caller's Context, builds the request body through RequestFactory and hands
 * off to sendUrl. sendUrl checks connectivity through check_Internet, posts with HttpConnector and
 * maps the JSON with Gson. Failures are not thrown: the caller gets null and reads isNetError or
 * isOtherError to tell why.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ReOrderInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchReOrderService {

	/**
	 * Set by check_Internet on every sendUrl call; true when no active or connecting network was
	 * found.
	 */
	public boolean isNetError = false;
	/**
	 * Reset at the start of each sendUrl and set when the request or the Gson mapping throws,
	 * including when the response is null.
	 */
	public boolean isOtherError = false;
	Gson mGson;
	Context mContext;
	NetworkInfo mNetworkInfo;
	ConnectivityManager mConnectivityManager;

	public FetchReOrderService() {
	}

	/**
	 * This method called to reOrders request & response.
	 * 
	 * @return parsed response, or null on network or parse error
	 */
	public GetOrderDetailsData reOrders(Context con, String orderId,
			String reason) {
		JSONObject requestObject;
		// Must be set before sendUrl runs, since check_Internet reads it to get the
		// ConnectivityManager.
		mContext = con;
		ReOrderInfo mReOrderInfo = new ReOrderInfo(orderId, reason);

		RequestFactory factory = new RequestFactory();
		requestObject = factory.getFinalRequestObject(mReOrderInfo);
		Utility.debugger("jvs reOrders req....." + requestObject.toString());
		String finalUrl = AllURL.NEW_CRM1_URL + Tags.ReOrderWebservice;
		Utility.debugger("jvs reOrders URL....." + finalUrl);

		// The fresh instance only supplies its class to Gson, so the parsed object matches this
		// cast; a null result also passes through the cast.
		return (GetOrderDetailsData) sendUrl(finalUrl,
				requestObject, new GetOrderDetailsData());
	}

	public Object sendUrl(String finalUrl, JSONObject requestObject,
			Object objectInstance) {
		JSONObject responseObject = null;
		isOtherError = false;
		Object responseGson = null;
		if (check_Internet()) {
			try {
				mGson = new Gson();
				responseObject = HttpConnector.getJSONObject(finalUrl, requestObject);
				responseGson = mGson.fromJson(responseObject.toString(),
						objectInstance.getClass());
				Utility.debugger("jvs mFillObjectreq....." + responseObject.toString());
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
