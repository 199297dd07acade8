/*
 * Fetches the web popup pages of a given type. fetchwebpopup builds the request with
 * generateRequestJSON and posts it through sendRequest. It then copies the reply's data.status,
 * data.msg, the optional data.pages list and the whole reply into a ServerResponseVO. sendRequest
 * logs the kind of failure and rethrows it, and fetchwebpopup catches every exception. It
 * therefore always returns a response object, which is only partly filled when something failed.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.WebPopupInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.AddWebPopupinfoVo;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchWebPopUpInfoService {


	public  JSONObject generateRequestJSON(String s_type) {
		WebPopupInfo service_type = new WebPopupInfo(s_type);
		return new RequestFactory().getFinalRequestObject(service_type);
	}
	
	public ServerResponseVO fetchwebpopup(Context pContext, String pSecureUrl,
            String s_type) {

		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			JSONObject query = generateRequestJSON(s_type);
			Utility.debugger("jvs Web popup url...." + pSecureUrl);
			Utility.debugger("jvs Web popup request...." + query);
			JSONObject responseJSON = sendRequest(pSecureUrl, query, pContext);
			Utility.debugger("jvs Web popup responseJSON..."+ responseJSON);

			// A JSONException from a missing data, status or msg skips the remaining steps, so
			// setAddWebPopupinfoVos and setData are not called.
			if (responseJSON != null) {

				mServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				mServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				if (responseJSON.getJSONObject("data").has("pages")) {

					JSONArray list_jsonarray = responseJSON .getJSONObject("data").getJSONArray("pages");

					ArrayList<AddWebPopupinfoVo> addWebPopupinfoVos = new ArrayList<AddWebPopupinfoVo>();

					for (int i = 0; i < list_jsonarray.length(); i++) {
						JSONObject obj = list_jsonarray.getJSONObject(i);
						AddWebPopupinfoVo addWebPopupinfoVo = new AddWebPopupinfoVo();
						// The inner catch keeps one entry per page even without page_content: a
						// pages array of 3 whose second entry lacks it still yields 3 items, the
						// second with no content set.
						try {

							addWebPopupinfoVo.setPage_content(obj.getString("page_content"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						addWebPopupinfoVos.add(addWebPopupinfoVo);
					}

					mServerResponseVO.setAddWebPopupinfoVos(addWebPopupinfoVos);
				}
				mServerResponseVO.setData(responseJSON);
			}


		} catch (Exception e) {
			e.printStackTrace();
		}

		return mServerResponseVO;

	}

	public JSONObject sendRequest(String pUrl, JSONObject pRequestObject,
                                  Context pContext) throws Exception {
		// MalformedURLException and SocketTimeoutException are IOException subclasses, so they
		// must be caught before IOException or the code will not compile.
		try {

			return HttpConnector.getJSONObject(pUrl,pRequestObject);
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
