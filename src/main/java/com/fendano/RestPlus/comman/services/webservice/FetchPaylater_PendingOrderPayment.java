/*
 * Requests a pay-later payment for a pending order and returns the payment URL and pay-later id in
 * a ServerResponseVO. fetch_Paylater_PendingOrder_Payment builds the body from user id, currency,
 * order id and total through generateRequestJSON, and posts it via sendRequest. It reads
 * data.details only when data.status is "1". sendRequest logs and rethrows failures, and the outer
 * method swallows them.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.PayLater_PendingOrderPayment;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchPaylater_PendingOrderPayment {

	/**
	 * o_total is a boxed Double and is handed to the request object as given.
	 */
	public JSONObject generateRequestJSON(String qes_app_user_id, String currency, String order_id, Double o_total) {
		RequestFactory requestFactory = new RequestFactory();
		// The constructor takes order_id before currency, which is the reverse of this
		// method's parameter order.
		PayLater_PendingOrderPayment myPayLater_PendingOrderPayment = new PayLater_PendingOrderPayment(qes_app_user_id,order_id,currency,o_total);
		JSONObject request = requestFactory.getFinalRequestObject(myPayLater_PendingOrderPayment);
		return request;
	}

	public ServerResponseVO fetch_Paylater_PendingOrder_Payment(Context context, String pending_order_payment_webservice, String qes_app_user_id, String currency, String order_id, Double o_total) {
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			JSONObject request = generateRequestJSON(qes_app_user_id,currency,order_id,o_total);
			Utility.debugger("jvs get Paylater PendingOrder URL ...."+pending_order_payment_webservice);
			Utility.debugger("jvs get Paylater PendingOrder request...."+request);
			JSONObject responseJSON = sendRequest(pending_order_payment_webservice, request, context);
			Utility.debugger("jvs get Paylater PendingOrder His responseJSON..."+responseJSON);
			if (responseJSON != null) {
				// Any status other than "1" leaves every field unset; msg is never copied, even on
				// success.
				if (responseJSON.getJSONObject("data").getString("status").equalsIgnoreCase("1")) 
				{
					mServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status").toString());
					// details must be an object holding url and paylater_id; a missing key throws
					// and leaves only status set.
					JSONObject jsonObject = responseJSON.getJSONObject("data").getJSONObject("details");

					mServerResponseVO.setUrl(jsonObject.getString("url").toString());
					// The order_id field receives the server's paylater_id, not the order id sent
					// in the request.
					mServerResponseVO.setOrder_id(jsonObject.getString("paylater_id").toString());

					// Unlike the wallet and newsletter services, data holds just the URL string
					// here, not the whole reply.
					mServerResponseVO.setData(jsonObject.getString("url").toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mServerResponseVO;
	}

	public JSONObject sendRequest(String servicePath, JSONObject request,
			Context context) throws Exception {
		JSONObject response = null;
		// The specific IOException subclasses must be caught before IOException; each clause logs
		// the type and rethrows.
		try {
			response = HttpConnector.getJSONObject(servicePath, request);
		} catch (MalformedURLException e) {
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
		} catch (SocketTimeoutException e) {
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		} catch (JSONException e) {
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;
		}
		return response;
	}
}
