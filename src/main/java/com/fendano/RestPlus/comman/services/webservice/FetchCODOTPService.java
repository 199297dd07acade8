/*
 * Sends a one-time password entered for a cash-on-delivery order to the server for verification.
 * verifyCODOTP packs the user id, email, order id, mobile, OTP and fblinked flag into a
 * VerifyCODOTP request via RequestFactory and posts it through sendRequest. It returns a
 * ServerResponseVO holding data.status, data.msg and the full reply.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.VerifyCODOTP;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCODOTPService {

	public FetchCODOTPService() {
		super();
	}
	
	public JSONObject generateRequestJSON(String userID,String emailID,String orderID,String mobile,String otp,String fblinked) {
		VerifyCODOTP info = new VerifyCODOTP(userID , emailID , orderID, mobile , otp , fblinked);
		return new RequestFactory().getFinalRequestObject(info);
	}
	
	public ServerResponseVO verifyCODOTP(Context mContext,
			String mStringURL,
			String userID,
			String emailID,
			String orderID,
			String mobile,
			String otp,
			String fblinked) {

		ServerResponseVO mServerResponseVO = new ServerResponseVO();

		try {
			JSONObject mJsonRequest = generateRequestJSON(userID,emailID,orderID,mobile,otp,fblinked);
			
			// The request is sent before the URL, request and response are logged, so a failed
			// send skips all three log lines and jumps to the catch.
			JSONObject mJsonResponse = sendRequest(mStringURL, mJsonRequest,mContext);
			
			Utility.debugger("jvs verifyCODOTP url...." +mStringURL);
			Utility.debugger("jvs verifyCODOTP request...." +mJsonRequest);
			Utility.debugger("jvs verifyCODOTP response...." +mJsonResponse);

			// A null reply leaves the VO empty. Status is set before msg, so a reply that has a
			// status but no msg returns the status alone, with no data.
			if (mJsonResponse != null) {

				mServerResponseVO.setStatus(mJsonResponse.getJSONObject("data").getString("status"));
				mServerResponseVO.setMsg(mJsonResponse.getJSONObject("data").getString("msg"));
				mServerResponseVO.setData(mJsonResponse);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mServerResponseVO;
		
	}
	
	public JSONObject sendRequest(String url, JSONObject request,	Context mContext) throws Exception {

		try {
					// Nothing is logged before posting. Each catch names the exception type,
					// prints the trace and rethrows the exception.
					return HttpConnector.getJSONObject(url, request);

		} catch (MalformedURLException  e) {
					Utility.debugger("MalformedURLException");
					e.printStackTrace();
					throw e;
		}  catch (SocketTimeoutException e) {
					Utility.debugger("SocketTimeoutException");
					e.printStackTrace();
					throw e;
		}  catch (IOException e) {
					Utility.debugger("IOException");
					e.printStackTrace();
					throw e;
		}  catch (JSONException e) {
					Utility.debugger("JSONException");
					e.printStackTrace();
					throw e;
		}  catch (Exception e) {
					Utility.debugger("Exception");
					e.printStackTrace();
					throw e;
		}

	}

}
