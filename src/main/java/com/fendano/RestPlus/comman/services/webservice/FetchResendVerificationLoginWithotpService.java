/*
 * Asks the server to resend a verification for one customer id and wraps the reply in a
 * ServerResponseVO. forgotPassword builds the JSON body via generateRequestJSON, posts it through
 * sendRequest and copies status, msg and the whole reply into the value object. sendRequest logs a
 * tag for each exception kind and rethrows it. forgotPassword catches those exceptions, so callers
 * get a value object back rather than an exception and must check its fields.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ResendPasswordwithloginInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchResendVerificationLoginWithotpService {

	/**
	 * Constructor
	 */
	public FetchResendVerificationLoginWithotpService() {
	}

	/**
	 * Wraps the id in a ResendPasswordwithloginInfo and lets RequestFactory produce the final JSON
	 * body.
	 */
	public JSONObject generateRequestJSON(String customerId) {
		ResendPasswordwithloginInfo resendPasswordwithloginInfo = new ResendPasswordwithloginInfo(
				customerId);
		RequestFactory factory = new RequestFactory();

		// Returning request object
		return factory.getFinalRequestObject(resendPasswordwithloginInfo);
	}

	public ServerResponseVO forgotPassword(Context context,
			String url, String customerId) {
		// Declaring used variables
		ServerResponseVO genericServerResponseVO = new ServerResponseVO();
		JSONObject requestObject = null;
		JSONObject responseJSON = null;
		try {
			// Setting request object
			requestObject = generateRequestJSON(
					customerId);
			Utility.debugger("jvs url resendwithlogin..." + url);
			Utility.debugger("jvs requestresendwithlogin..." + requestObject);

			// send generate Request JSON sendRequest method
			responseJSON = sendRequest(url, requestObject, context);
			Utility.debugger("jvs responseJSON resendwithlogin..." + responseJSON);

			// If response JSON is not null parse it and set it in
			// genericServerResponseVO
			if (responseJSON != null) {
				// Status and msg are read from the top level of the reply, not from a nested
				// "data" object. A missing key throws JSONException; if only msg is missing,
				// status has already been set.
				genericServerResponseVO.setStatus(responseJSON
						.getString("status"));
				genericServerResponseVO.setMsg(responseJSON.getString("msg"));
				genericServerResponseVO.setData(responseJSON);

			}

		} catch (Exception e) {
			// Any failure, including a network error rethrown by sendRequest, ends here, so the
			// returned object keeps whatever fields were set before it.
			e.printStackTrace();

		}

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
		try {
			Utility.debugger("jvs URL req" + url);
			// A null requestObject throws here before any request is sent, and the final catch
			// logs and rethrows it.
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
