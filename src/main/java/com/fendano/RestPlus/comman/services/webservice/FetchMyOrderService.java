/*
 * Fetches a user's orders for a currency by posting a MyOrdersInfo request to NEW_CRM1_URL plus
 * GetAllOrdersWebservice. Gson maps the JSON reply onto GetOrderDetailsData. fetchMyOrders stores
 * the context that check_Internet later reads, so sendUrl must not be called before it. Failures
 * surface as a null return together with the public isNetError and isOtherError flags, not as
 * exceptions.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.MyOrdersInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchMyOrderService {
	public boolean isNetError = false;
	public boolean isOtherError = false;
	Context mContext;
	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;
	Gson mGson;

	public GetOrderDetailsData fetchMyOrders(Context mContext,String qesappuser_id,String currency) {
		this.mContext = mContext;
		JSONObject mRequestObject;
		MyOrdersInfo mMyOrdersInfo;
		RequestFactory mRequestFactory;

		mMyOrdersInfo = new MyOrdersInfo(qesappuser_id,currency);

		mRequestFactory = new RequestFactory();
		mRequestObject = mRequestFactory
				.getFinalRequestObject(mMyOrdersInfo);
		String url=AllURL.NEW_CRM1_URL
				+ Tags.GetAllOrdersWebservice;
		Utility.debugger("jvs myorder URL...."+url);
		// The new GetOrderDetailsData only tells Gson which class to build. sendUrl returns a
		// fresh object of that class or null, so this cast does not fail.
		return (GetOrderDetailsData) sendUrl(url , mRequestObject, new GetOrderDetailsData());
	}

	public Object sendUrl(String url, JSONObject postParams, Object obj) {

		// Only isOtherError is reset here; isNetError is set by check_Internet on every call.
		isOtherError = false;

		if (check_Internet()) {

			try {

				mGson = new Gson();

				JSONObject mResponseObject = HttpConnector.getJSONObject(url,
						postParams);
				Utility.debugger("jvs myorder requestObject...."+postParams);
				Utility.debugger("jvs myorder response...."+mResponseObject);

				return mGson.fromJson(mResponseObject.toString(),
						obj.getClass());
			} catch (Exception e) {
				isOtherError = true;
				e.printStackTrace();
			}

		}

		return null;
	}

	public boolean check_Internet() {

		mConnectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

		// isConnectedOrConnecting also counts a connection still being set up, so a request may go
		// out and then fail with isOtherError set.
		if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()) {

			isNetError = false;
			return true;
		} else {
			isNetError = true;
			return false;
		}

	}
}
