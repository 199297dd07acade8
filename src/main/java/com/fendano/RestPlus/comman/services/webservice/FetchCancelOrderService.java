/*
 * Cancels an order and maps the server reply onto GetOrderDetailsData with Gson. cancelOrders
 * stores the Context, builds a CancelOrderInfo request through RequestFactory against the
 * CancelOrder URL, and calls sendUrl. sendUrl first checks connectivity with check_Internet and
 * then posts the request. Failures are reported through the public isNetError and isOtherError
 * flags, with a null return, instead of through exceptions.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.CancelOrderInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchCancelOrderService {

	Context mContext;
	Gson mGson;
	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;
	/**
	 * Read these after a call. isNetError is true when no network was found, and isOtherError when
	 * sending or parsing failed. Each flag is reset at the start of the next check.
	 */
	public boolean isNetError = false, isOtherError = false;

	public GetOrderDetailsData cancelOrders(Context mContext,
											String app_user_id,
											String emailid,
											String order_id,
											String mobile,
											String otp,
											String remarks) {

		this.mContext = mContext;
		CancelOrderInfo info = new CancelOrderInfo(app_user_id,emailid,order_id,mobile,otp,remarks);
		RequestFactory mRequestFactory = new RequestFactory();
		JSONObject mJsonRequest =  mRequestFactory.getFinalRequestObject(info);
		Utility.debugger("jvs cancel order req....." +mJsonRequest.toString());
		String mStringUrl = AllURL.NEW_CRM1_URL + Tags.CancelOrderWebservice ;
		Utility.debugger("jvs cancel order url....." +mStringUrl);
		return (GetOrderDetailsData) sendUrl(mStringUrl, mJsonRequest, new GetOrderDetailsData());

	}

	public Object sendUrl(String strUrl, JSONObject jsonRequest, Object obj) {

		isOtherError = false;

		Object object = null;

		if (check_Internet()) {
			try {
				mGson = new Gson();
				JSONObject mJsonResponse = HttpConnector.getJSONObject(strUrl,
						jsonRequest);
				// Gson parses the reply into a new instance of obj's class, so obj only supplies
				// the type. A null reply throws on toString and sets isOtherError.
				object = mGson.fromJson(mJsonResponse.toString(),
						obj.getClass());
				Utility.debugger("jvs cancel order responseObject....." +mJsonResponse.toString());

			} catch (Exception e) {
				isOtherError = true;
				e.printStackTrace();
			}
		}

		return object;
	}

	public boolean check_Internet() {

		boolean value = false;

		// mContext is set by cancelOrders, so calling sendUrl or check_Internet before it throws a
		// NullPointerException here.
		mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

		if ((mNetworkInfo != null)
				&& (mNetworkInfo.isConnectedOrConnecting())) {
			value = true;
			isNetError = false;
		} else {
			value = false;
			isNetError = true;
		}
		return value;
	}

}
