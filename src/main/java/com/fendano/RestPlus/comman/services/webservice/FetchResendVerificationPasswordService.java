package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ResendPasswordInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a resend-verification request and maps the reply into a ServerResponseVO.
 */
public class FetchResendVerificationPasswordService {

	/**
	 * Constructor
	 */ 
	public FetchResendVerificationPasswordService() {
	}

	/**
	 * The six strings are passed positionally. Swapping two of them still compiles but sends wrong
	 * values.
	 */
	public JSONObject generateRequestJSON(String customerId,
			String mobile, String email, String changePin,
			String changePassword, String temporaryPassword) {
		ResendPasswordInfo resendPasswordInfo = new ResendPasswordInfo(
				customerId, mobile, email, changePin, changePassword,
				temporaryPassword);
		RequestFactory factory = new RequestFactory();

		// Returning request object
		return factory.getFinalRequestObject(resendPasswordInfo);
	}

	/**
	 * Errors are logged and swallowed, so on failure the caller gets a VO with some or none of its
	 * fields set.
	 */
	public ServerResponseVO forgotPassword(Context context,
			String url, String customerId, String mobile, String email,
			String changePin, String changePassword, String temporaryPassword,
			boolean isStatusAtTopLevel) {
		// Declaring used variables
		ServerResponseVO genericServerResponseVO = new ServerResponseVO();
		JSONObject requestObject = null;
		JSONObject responseJSON = null;
		try {
			// Setting request object
			requestObject = generateRequestJSON(
					customerId, mobile, email, changePin, changePassword,
					temporaryPassword);
			Utility.debugger("jvs requestforgotPassword..." + url);
			Utility.debugger("jvs requestforgotPassword..." + requestObject);

			// send generate Request JSON sendRequest method
			responseJSON = sendRequest(url, requestObject, context);
			Utility.debugger("jvs responseJSON forgotPassword..." + responseJSON);
			

			// If response JSON is not null parse it and set it in
			// genericServerResponseVO
			if (responseJSON != null) {

				// When isStatusAtTopLevel is true, status and msg are read from the top level. When it
				// is false, they come from the nested "data" object.
				if (isStatusAtTopLevel) {
					genericServerResponseVO.setStatus(responseJSON
							.getString("status"));
					genericServerResponseVO.setMsg(responseJSON.getString("msg"));
					genericServerResponseVO.setData(responseJSON);
				} else {
					// A reply without "data" throws here, and status and msg stay unset.
					genericServerResponseVO.setStatus((responseJSON
							.getJSONObject("data")).getString("status"));
					genericServerResponseVO.setMsg((responseJSON
							.getJSONObject("data")).getString("msg"));
					// Both branches keep the full response as data.
					genericServerResponseVO.setData(responseJSON);

				}
			}

		} catch (Exception e) {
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
			// requestObject must not be null, because toString is called on it before sending.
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
