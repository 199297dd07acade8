/*
 * Loads return details for one ordered item and maps the reply into a GetReturnDetailsData object.
 * fetchReturnData stores the Context and packs the container order id, order id, product option id
 * and customer id into a request through RequestFactory. It then passes that request to sendUrl
 * for the return detail endpoint. sendUrl checks connectivity with check_Internet, posts with
 * HttpConnector and parses with Gson; any failure yields null, with isNetError or isOtherError
 * recording the cause.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.gsonvo.GetReturnDetailsData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetReturnDetailInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchReturnDetailService {

	/**
	 * Reflects only the latest check_Internet call, which sendUrl makes on each request.
	 */
	public boolean isNetError = false;
	public boolean isOtherError = false;
	Gson mGson;
	Context mContext;
	NetworkInfo mNetworkInfo;
	ConnectivityManager mConnectivityManager;

	public FetchReturnDetailService() {
	}

	/**
	 * @return parsed return details, or null on network or parse error
	 * @see com
	 *      .qes.RestPlus.comman.services.webservice.requestutils.requestobjects
	 *      .GetReturnDetailInfo
	 */
	public GetReturnDetailsData fetchReturnData(Context con,
			String containerorderId, String orderId,
			String orderProductOptionId, String customerId) {

		JSONObject requestObject;
		mContext = con;
		GetReturnDetailInfo mReturnDetailInfo = new GetReturnDetailInfo(containerorderId, orderId,
				orderProductOptionId, customerId);

		// make object of request
		RequestFactory factory = new RequestFactory();
		requestObject = factory.getFinalRequestObject(mReturnDetailInfo);
		String finalUrl = AllURL.NEW_CRM1_URL + Tags.ReturnDetailWebservice;
		Utility.debugger("jvs return detail URL.." + finalUrl);

		// Passing a new instance only tells Gson which class to build; the instance itself is
		// discarded.
		return (GetReturnDetailsData) sendUrl(finalUrl, requestObject,
				new GetReturnDetailsData());

	}

	public Object sendUrl(String finalUrl, JSONObject requestObject,
			Object objectInstance) {
		JSONObject responseObject = null;
		isOtherError = false;
		Object responseGson = null;
		// With no connection, the method skips the request and returns null, leaving isOtherError
		// false.
		if (check_Internet()) {
			try {
				mGson = new Gson();
				responseObject = HttpConnector.getJSONObject(finalUrl, requestObject);
				Utility.debugger("jvs return detail request..." + requestObject);
				responseGson = mGson.fromJson(responseObject.toString(),
						objectInstance.getClass());
				Utility.debugger("jvs return detail responseObject..." + responseObject);
			} catch (Exception e) {

				isOtherError = true;
				e.printStackTrace();
			}

		}
		return responseGson;
	}

	/**
	 * Method of network check
	 * 
	 * @return
	 */
	public boolean check_Internet() {
		mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// Connecting states count as online, so the request still goes ahead on a link that is
		// being set up, and any resulting failure shows up as isOtherError.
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
