package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ReadNotificationInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to read notification message like comment , rating , msg ,
 * admin has send
 *
 */
public class FetchReadNotificationService {

	/**
	 * Constructor
	 */
	public FetchReadNotificationService() {
	}

	/**
	 * Builds the request body from the two ids through RequestFactory.
	 */
	public JSONObject generateRequestJSON(String customer_id,
			String order_message_id) {
		ReadNotificationInfo readNotificationInfo = new ReadNotificationInfo(customer_id,
				order_message_id);
		RequestFactory factory = new RequestFactory();

		// Returning request object
		return factory.getFinalRequestObject(readNotificationInfo);
	}

	/**
	 * @param context
	 * @param url
	 * @param customer_id
	 * @param order_message_id
	 * @return
	 * @throws Exception
	 */
	public ServerResponseVO readNotification(Context context, String url,
			String customer_id, String order_message_id) throws Exception {
		// Declaring used variables
		ServerResponseVO genericServerResponseVO = new ServerResponseVO();
		JSONObject requestObject = null;
		JSONObject responseJSON = null;
		// Unlike the services that swallow errors, this one rethrows after logging, so the caller
		// must handle every failure.
		try {
			// Setting request object
			requestObject = generateRequestJSON(customer_id, order_message_id);
			Utility.debugger("jvs readNotification URL " + url);
			// send generate Request JSON sendRequest method
			responseJSON = sendRequest(url, requestObject, context);
			Utility.debugger("jvs readNotification response " + responseJSON);
			// If response JSON is not null parse it and set it in
			// genericServerResponseVO
			if (responseJSON != null) {
				// Status and msg are read from the nested "data" object. A reply without it throws
				// JSONException, which is rethrown.
				genericServerResponseVO.setStatus((responseJSON
						.getJSONObject("data")).getString("status"));
				genericServerResponseVO.setMsg((responseJSON
						.getJSONObject("data")).getString("msg"));
				// The whole response is kept, not just its "data" part.
				genericServerResponseVO.setData(responseJSON);

			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		// An empty VO comes back only when the connector returned null.
		return genericServerResponseVO;
	}

	/**
	 * @param url
	 * @param requestObject
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public JSONObject sendRequest(String url, JSONObject requestObject,
			Context context) throws Exception {
		// Each catch only logs the exception type and rethrows it unchanged.
		try {
			// requestObject must not be null, because toString is called on it before the request is sent.
			Utility.debugger("jvs URL req" + requestObject.toString());
			return HttpConnector.getJSONObject(url, requestObject);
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
	}

}
