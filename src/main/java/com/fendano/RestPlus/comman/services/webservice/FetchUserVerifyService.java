/*
 * Checks a user's email or phone with the server, along with country code and order identifiers,
 * and maps the reply into a ServerResponseVO. verifyUser builds the body through
 * generateRequestJSON, logs it and posts it through sendRequest. It then copies status, msg and
 * two optional fields from the reply's "data" object. Any exception is printed and swallowed, so
 * callers always receive a response object.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetVerifyUserInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchUserVerifyService {
	
	/**
	 * Packs the five strings into GetVerifyUserInfo, and RequestFactory builds the body that is
	 * sent.
	 */
	public JSONObject generateRequestJSON(String user_email_phone, String country_code, String appz_id, String loadorder, String order_id){
		RequestFactory requestFactory = new RequestFactory();
		GetVerifyUserInfo verifyUserInfo = new GetVerifyUserInfo(user_email_phone, country_code, appz_id, loadorder, order_id);
		
		return requestFactory.getFinalRequestObject(verifyUserInfo);
	}

	/**
	 * If status or msg is missing, the JSONException is caught here and resp is left partly
	 * filled. For example, a reply of {"data":{"status":"0"}} sets status to "0" but leaves msg
	 * and data unset.
	 */
	public ServerResponseVO verifyUser(Context context,String finalURL, String user_email_phone, String country_code, String appz_id, String loadorder, String order_id){
		JSONObject responseJSON = null;
		
		ServerResponseVO resp=new ServerResponseVO();
		try {
			JSONObject requestJSON = generateRequestJSON( user_email_phone, country_code, appz_id, loadorder, order_id);
			Utility.debugger("jvs verifyUser url...." + finalURL );
			Utility.debugger("jvs verifyUser request...." + requestJSON );
			responseJSON = sendRequest(finalURL,requestJSON,context);
			
			Utility.debugger("jvs verifyUser response...." + responseJSON );
			
			// Check responseJSON
			if(responseJSON!=null){				
					resp.setStatus(responseJSON.getJSONObject("data").getString("status"));
					resp.setMsg(responseJSON.getJSONObject("data").getString("msg"));
					// password_available and sms_country are optional and copied only when
					// present, so a reply without them still reaches setData.
					if (responseJSON.getJSONObject("data").has("password_available"))
						resp.setPasswordavailable(responseJSON.getJSONObject("data").getString("password_available"));
				if (responseJSON.getJSONObject("data").has("sms_country"))
					resp.setSmscountry(responseJSON.getJSONObject("data").getString("sms_country"));
					// The full reply is kept so callers can read keys this method does not map.
					resp.setData(responseJSON);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return resp;
	}

	
	/**
	 * This method is used to send the request to the servers and parse the result.
	 */
	public JSONObject sendRequest(String url,JSONObject requestJSON,Context context) throws Exception{
		
		JSONObject values = null;
	
		
		
		// Each catch logs the type name and rethrows the same exception. The two IOException
		// subclasses must precede IOException, or the code will not compile.
		try
		{
			Utility.debugger("jvs URL req"+requestJSON.toString());
			values = HttpConnector.getJSONObject(url, requestJSON);
			
			
		}catch(MalformedURLException e)
		{	
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
		}catch(SocketTimeoutException e)
		{
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		}catch(IOException e)
		{	
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		}catch(JSONException e)
		{	
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		}catch(Exception e)
		{	
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;
			
		}
		
		return values;
	}

}
