/*
 * Requests newsletter info for a user and wraps the reply in a ServerResponseVO. fetchNewsletter
 * builds the body with generateRequestJSON, posts it through sendRequest, and copies data.status,
 * data.msg and the whole reply. sendRequest logs each failure by type and rethrows it, and
 * fetchNewsletter swallows it.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.NewsletterInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchNewsletterInfoService {

	/*
	 * generateRequestJSON accepts the argument, sets it into the request object
	 * and invokes getFinalRequestObject to generate the request object that
	 * we need to send as the request.
	 * */
	public JSONObject generateRequestJSON(String qes_app_user_id) {
		RequestFactory requestFactory = new RequestFactory();
		NewsletterInfo newsletterInfo = new NewsletterInfo(qes_app_user_id);
		JSONObject request = requestFactory.getFinalRequestObject(newsletterInfo);
		return request;
	}

	/**
	 * Returns an unfilled ServerResponseVO when the reply is null or any step throws. setData runs
	 * after status and msg, so the reply is attached only when both keys exist under data.
	 */
	public ServerResponseVO fetchNewsletter(Context context, String newletterurl, String qes_app_user_id) {
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			JSONObject request = generateRequestJSON(qes_app_user_id);
			Utility.debugger("jvs fetchNewsletter URL..."+newletterurl);
			Utility.debugger("jvs fetchNewsletter request..."+request);
			JSONObject responseJSON = sendRequest(newletterurl, request, context);
			Utility.debugger("jvs fetchNewsletter response..."+responseJSON);
			if (responseJSON != null) 
			{
				mServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status").toString());
				mServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg").toString());
				mServerResponseVO.setData(responseJSON);	
			}
		} catch (Exception e) {
			// Network and parse failures end here without reaching the caller.
			e.printStackTrace();
		}

		return mServerResponseVO;
	}

	/*
	 * sendRequest accepts the request object and url and returns response JSON in the form of
	 * JSONObject structure.
	 * */
	public JSONObject sendRequest(String servicePath, JSONObject request,
			Context context) throws Exception {
		JSONObject response = null;
		// The URL and timeout exceptions extend IOException, so their clauses must precede it;
		// every clause rethrows after logging.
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
