/*
 * Requests cancellation of a return for one order and reports the server's status and message.
 * fetchCancelReturnInfo builds a CancelReturnInfo from the user id and order id through
 * RequestFactory, logs the URL and request, and posts it with sendRequest. It copies data.status
 * and data.msg into the ServerResponseVO it returns; the reply itself is not stored.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.CancelReturnInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCancelReturnService {

	public FetchCancelReturnService() {
		super();
	}
	
	public JSONObject generateRequestJSON(String user_id,String order_id) {
		CancelReturnInfo info = new CancelReturnInfo(user_id , order_id);
		return new RequestFactory().getFinalRequestObject(info);
	}
	
	public ServerResponseVO fetchCancelReturnInfo(Context mContext,
			String mStringURL,
			String user_id,
			String order_id) {

		ServerResponseVO mServerResponseVO = new ServerResponseVO();

		try {
			// The request is built inside the try, so a failure while building it also ends in an
			// empty VO.
			JSONObject mJsonRequest = generateRequestJSON(user_id,order_id);
			Utility.debugger("jvs fetchCancelReturnInfo URL...." +mStringURL);
			Utility.debugger("jvs fetchCancelReturnInfo request...." +mJsonRequest);
			
			JSONObject mJsonResponse = sendRequest(mStringURL, mJsonRequest,mContext);
			Utility.debugger("jvs fetchCancelReturnInfo responseJSON...." +mJsonResponse);

			// A null reply means an untouched VO. A reply without a data object, status or msg
			// throws and is printed, and the VO stays as filled so far; for example, the status is
			// set and msg is null.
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
					// Every catch logs the exception type, prints the trace and rethrows, so
					// failures end in fetchCancelReturnInfo's catch.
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
