/*
 * Builds the add/update pay-later request, posts it, and turns the reply into a ServerResponseVO.
 * fetchAddUpdatePayLaterInfo first calls generateRequestJSON, which wraps every argument in an
 * AddUpdatePayLaterInfo and has RequestFactory produce the final JSON body. It then passes that
 * body to sendRequest, which posts it through HttpConnector and rethrows any failure after logging
 * it. The outer method catches every exception, so callers always get a VO back and never an
 * exception.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.AddUpdatePayLaterInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchAddUpdatePayLaterService {

	public FetchAddUpdatePayLaterService() {
		super();
	}
	
	public JSONObject generateRequestJSON(String userID, String emailId, String couponID,
			String name, String phone, String email,
			ArrayList<HashMap<String, String>> couponDetails,
			ArrayList<HashMap<String, String>> items,
			ArrayList<HashMap<String, String>> configurableitems,
			String devicetoken) {
		
		// The arguments, including the three lists, go to the request object in this exact
		// constructor order.
		AddUpdatePayLaterInfo info = new AddUpdatePayLaterInfo(userID, emailId, couponID,
				name, phone, email, couponDetails, items, configurableitems, devicetoken);
		return new RequestFactory().getFinalRequestObject(info);
	}
	
	public ServerResponseVO fetchAddUpdatePayLaterInfo(Context mContext,
			String mStringURL,
			String userID, String emailId, String couponID,
			String name, String phone, String email,
			ArrayList<HashMap<String, String>> couponDetails,
			ArrayList<HashMap<String, String>> items,
			ArrayList<HashMap<String, String>> configItems,
			String devicetoken) {

		ServerResponseVO mServerResponseVO = new ServerResponseVO();

		try {
			JSONObject mJsonRequest = generateRequestJSON(userID, emailId, couponID,
					name, phone, email, couponDetails, items, configItems, devicetoken);
			
			Utility.debugger("jvs update URL " +mStringURL);
			Utility.debugger("jvs requestJSON " +mJsonRequest);
			
			JSONObject mJsonResponse = sendRequest(mStringURL, mJsonRequest,mContext);
			
			Utility.debugger("jvs responseJSON fetchUpdateUserProfileInfo " +mJsonResponse);

			// A null reply leaves the VO empty. For {"data":{"status":"1","msg":"ok"}} the status
			// becomes "1", msg becomes "ok", and data holds the whole reply. If data or either key
			// is missing, getJSONObject or getString throws, and the catch returns the VO only as
			// far as it was filled.
			if (mJsonResponse != null) {

				mServerResponseVO.setStatus(mJsonResponse.getJSONObject("data").getString("status"));
				mServerResponseVO.setMsg(mJsonResponse.getJSONObject("data").getString("msg"));
				mServerResponseVO.setData(mJsonResponse);

			}
		} catch (Exception e) {
			e.printStackTrace();
			Utility.debugger("jvs Error " + e.getMessage());
		}

		return mServerResponseVO;
		
	}

	public JSONObject sendRequest(String url, JSONObject request,	Context mContext) throws Exception {

		try {
					Utility.debugger("jvs URL req" + request.toString());
					// Each catch below only logs the exception type, prints the trace and rethrows
					// the same exception, so the caller decides what a failure means.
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
