/*
 * Asks the server whether cash on delivery is available for a user and returns its answer as a
 * status and message. fetchCODInformation builds the request from the user id through CODCheckInfo
 * and RequestFactory, then posts it with sendRequest. It copies data.status and data.msg into a
 * ServerResponseVO; the reply itself is not kept in the VO.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.CODCheckInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCODInfoService {

	public FetchCODInfoService() {
		super();
	}
	
	public JSONObject generateRequestJSON(String userID) {
		CODCheckInfo info = new CODCheckInfo(userID);
		return new RequestFactory().getFinalRequestObject(info);
	}
	
	public ServerResponseVO fetchCODInformation(Context mContext,
			String mStringURL,
			String userID) {

		ServerResponseVO mServerResponseVO = new ServerResponseVO();

		try {
			// Request building sits inside the try, so a failure there also ends with an empty VO.
			JSONObject mJsonRequest = generateRequestJSON(userID);
			
			Utility.debugger("jvs fetchCODInformation URL....." +mStringURL);
			
			JSONObject mJsonResponse = sendRequest(mStringURL, mJsonRequest,mContext);
			
			Utility.debugger("jvs fetchCODInformation responseJSON....." +mJsonResponse);

			// A null reply, or one lacking data, status or msg, leaves the fields unset. The
			// exception is printed and the VO is still returned, so callers must check the status
			// for null.
			if (mJsonResponse != null) {

				mServerResponseVO.setStatus(mJsonResponse.getJSONObject("data").getString("status"));
				mServerResponseVO.setMsg(mJsonResponse.getJSONObject("data").getString("msg"));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mServerResponseVO;
		
	}
	
	public JSONObject sendRequest(String url, JSONObject request,	Context mContext) throws Exception {

		try {
					Utility.debugger("jvs URL req" + request.toString());
					// Logged failures are rethrown unchanged, and fetchCODInformation's catch
					// absorbs them.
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
