/*
 * Changes a customer's password by posting the customer id, current password and new password to
 * the given url, and reads the reply into a ServerResponseVO. resetPassword builds the body
 * through generateRequestJSON and sends it with sendRequest. When a reply arrives, it copies
 * status and msg from the reply's nested "data" object along with the whole reply. sendRequest
 * logs a tag per exception type and rethrows; resetPassword catches these failures, so the caller
 * receives a value object and must inspect it.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ResetPasswordInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchResetPasswordService {

	/**
	 * Constructor
	 */ 
	public FetchResetPasswordService() {
	}

	public JSONObject generateRequestJSON(String customerId,
			String existingPassword, String newPassword) {
		// The three values go to ResetPasswordInfo in the order received, and RequestFactory turns
		// it into the posted JSON.
		ResetPasswordInfo resetPasswordInfo = new ResetPasswordInfo(
				customerId, existingPassword, newPassword);
		RequestFactory factory = new RequestFactory();

		// Returning request object
		return factory.getFinalRequestObject(resetPasswordInfo);
	}

	public ServerResponseVO resetPassword(Context context,
			String url, String customerId, String existingPassword,
			String newPassword) {
		// Declaring used variables
		ServerResponseVO genericServerResponseVO = new ServerResponseVO();
		JSONObject responseJSON = null;
		try {
			// send generate Request JSON sendRequest method
			responseJSON = sendRequest(url, generateRequestJSON(
					customerId, existingPassword, newPassword), context);
			// These logs run only after sendRequest returns, so a failed request skips them.
			Utility.debugger("jvs url reset password ....." + url);
			Utility.debugger("jvs responseJSON resetPassword " + responseJSON);

			// If response JSON is not null parse it and set it in
			// genericServerResponseVO
			if (responseJSON != null) {
				// A reply without a "data" object or its keys throws JSONException, which is
				// caught below; this leaves both status and msg unset, or only status set.
				genericServerResponseVO.setStatus((responseJSON
						.getJSONObject("data")).getString("status"));
				genericServerResponseVO.setMsg((responseJSON
						.getJSONObject("data")).getString("msg"));
				genericServerResponseVO.setData(responseJSON);

			}

		} catch (Exception e) {
			// Failures are printed and dropped, so callers can tell a failed request from a
			// successful one only by the fields left unset.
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
			// the request body carries passwords, so only the url is logged
			Utility.debugger("jvs URL req" + url);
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
