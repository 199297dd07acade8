/*
 * Posts an email or phone and an app id as a VerifyLoginWithOtpInfo request, then maps the reply
 * into a ServerResponseVO. fetchVerificationCode builds the body with generateRequestJSON, sends
 * it with sendRequest and copies status and msg from the reply's "data" object. Exceptions are
 * printed and swallowed, so a response object is always returned.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.VerifyLoginWithOtpInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchVerificationLoginWithOtp {

	public JSONObject generateRequestJSON(String useremailphone, String appz_id) {

		RequestFactory requestFactory = new RequestFactory();

		// RequestFactory builds the posted body from the VerifyLoginWithOtpInfo holding the two
		// values.
		VerifyLoginWithOtpInfo verificationCodeInfo = new VerifyLoginWithOtpInfo(useremailphone, appz_id);

		return requestFactory.getFinalRequestObject(verificationCodeInfo);
	}

	public ServerResponseVO fetchVerificationCode(Context context, String finalURL, String useremailphone, String appz_id) {
		ServerResponseVO resp = new ServerResponseVO();
		try {
			JSONObject requestJSON = generateRequestJSON(useremailphone, appz_id);

			Utility.debugger("jvs verificationwithlogin URL..." + finalURL);
			JSONObject responseJSON = sendRequest(finalURL, requestJSON, context);

			Utility.debugger("jvs responseJSON verificationwithlogin..." + responseJSON);


			// Check responseJSON
			if (responseJSON != null) {

				// status and msg are required: if either is missing, the exception is caught below
				// and data stays unset. A null reply leaves resp unfilled.
				resp.setStatus(responseJSON.getJSONObject("data").getString("status"));
				resp.setMsg(responseJSON.getJSONObject("data").getString("msg"));

				resp.setData(responseJSON);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resp;
	}


	/**
	 * This method is used to send the request to the servers and parse the result.
	 */
	public JSONObject sendRequest(String url, JSONObject requestJSON, Context context) throws Exception {

		// Returns HttpConnector's parsed reply directly. Each catch logs the type name and
		// rethrows the same exception, and MalformedURLException and SocketTimeoutException must
		// stay ahead of IOException, which they extend.
		try {
			Utility.debugger("jvs verificationwithlogin request..." + requestJSON.toString());
			return HttpConnector.getJSONObject(url, requestJSON);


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
