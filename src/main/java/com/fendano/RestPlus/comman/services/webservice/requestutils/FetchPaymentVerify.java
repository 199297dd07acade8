/*
 * Verifies a payment for an order and returns the server's verdict. cancelOrders sends the order
 * id and transaction status as a request object. sendUrl posts it once check_Internet finds an
 * active network, then copies four fields from the reply's data object into the serverResponseVO
 * field. The result is null when offline or when the request itself fails. isNetError and
 * isOtherError tell these cases apart and are rewritten on each call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.paymentverifyInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerPaymentStatus;

import org.json.JSONObject;

public class FetchPaymentVerify {
	Context mContext;
	Gson mGson;
	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;
	public boolean isNetError = false;
	public boolean isOtherError = false;
	/**
	 * The same instance is filled and returned on every successful call, so a caller holding an
	 * earlier result sees it change on the next verification.
	 */
	ServerPaymentStatus serverResponseVO = new ServerPaymentStatus();


	public ServerPaymentStatus cancelOrders(Context pContext,String orderid,String transactionStatus) {
		// mContext must be stored before sendUrl runs, because check_Internet reads it to reach
		// the connectivity service.
		mContext = pContext;

		paymentverifyInfo paymentstatus = new paymentverifyInfo(orderid,transactionStatus);
		JSONObject mRequestObject = new RequestFactory().getFinalRequestObject(paymentstatus);

		Utility.debugger("jvs payment verify  req....." + mRequestObject.toString());
		String url = AllURL.NEW_CRM1_URL + Tags.FetchVerifyPayment;
		Utility.debugger("jvs paymet verify url....." + url);

		return (ServerPaymentStatus) sendUrl(url, mRequestObject,new ServerPaymentStatus());


	}

	public Object sendUrl(String pUrl, JSONObject pRequestObject, Object pGsonVO) {
		isOtherError = false;

		Object responsePojo = null;
		if (check_Internet()) {
			try {
				mGson = new Gson();
				JSONObject mResponseObject = HttpConnector.getJSONObject(pUrl,pRequestObject);
				// The four "data" fields are read into serverResponseVO, which is returned. A reply
				// lacking any of them returns the object Gson parsed, with isOtherError set true.
				responsePojo = mGson.fromJson(mResponseObject.toString(),pGsonVO.getClass());
				Utility.debugger("jvs payment  order responseObject....." +mResponseObject.toString());
				if (mResponseObject != null) {

					// Fields are set one at a time, so a reply that has status and msg but lacks
					// order_number still leaves the new status and msg in serverResponseVO.
					serverResponseVO.setStatus(mResponseObject.getJSONObject("data").getString("status"));
					serverResponseVO.setMsg(mResponseObject.getJSONObject("data").getString("msg"));
					serverResponseVO.setOrder_number(mResponseObject.getJSONObject("data").getString("order_number"));
					serverResponseVO.setOrder_status(mResponseObject.getJSONObject("data").getString("order_status"));
					responsePojo = serverResponseVO;


					}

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
