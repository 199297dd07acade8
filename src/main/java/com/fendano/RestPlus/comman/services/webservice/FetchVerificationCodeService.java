/*
 * Posts a user's name, contact details, password and signup options to the server, then maps the
 * reply, including the user id, into a ServerResponseVO. fetchVerificationCode builds the body
 * through generateRequestJSON and sends it via sendRequest, which logs a masked copy before
 * sending. Required keys are read from the reply's "data" object and its nested "user" object. Any
 * failure is printed and swallowed, so the caller always gets a response object.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.VerifyCodeInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchVerificationCodeService {
	
	/**
	 * All ten values, including the setPassword flag, go unchanged into VerifyCodeInfo, which
	 * RequestFactory turns into the posted body.
	 */
	public JSONObject generateRequestJSON(String name, String email, String country_calling_code, String phone, 
			String country_phone_code, String password, String user_domain, boolean setPassword, String signup_address_type, String fb_token){
		
		RequestFactory requestFactory = new RequestFactory();
		
		VerifyCodeInfo verifyCodeInfo = new VerifyCodeInfo(name, email, country_calling_code, phone, country_phone_code, password, user_domain, setPassword, signup_address_type, fb_token);
	
		return requestFactory.getFinalRequestObject(verifyCodeInfo);
	}

	public ServerResponseVO fetchVerificationCode(Context context,String finalURL, String name, String email, String country_calling_code, String phone, 
			String country_phone_code, String password, String user_domain, boolean setPassword, String signup_address_type, String fb_token){
		ServerResponseVO resp=new ServerResponseVO();
		try {
			JSONObject requestJSON = generateRequestJSON(name, email, country_calling_code, phone, country_phone_code, password, user_domain, setPassword, signup_address_type, fb_token);

			Utility.debugger("jvs verification URL..." + finalURL );
			JSONObject responseJSON = sendRequest(finalURL,requestJSON,context);
			
			Utility.debugger("jvs responseJSON fetchVerificationCode..." + responseJSON );
			
			// Check responseJSON
			if(responseJSON!=null){
					resp.setStatus(responseJSON.getJSONObject("data").getString("status"));
					resp.setMsg(responseJSON.getJSONObject("data").getString("msg"));

					// data.user.qes_app_user_id is required. If "user" or the id is missing, the
					// exception skips the rest, leaving status and msg set but data unset.
					resp.setQes_app_user_id(responseJSON.getJSONObject("data").getJSONObject("user").getString("qes_app_user_id"));
					// password_available is optional and copied only when present.
					if (responseJSON.getJSONObject("data").has("password_available"))
						resp.setPasswordavailable(responseJSON.getJSONObject("data").getString("password_available"));

					// is_active is only logged, but getString still throws if the key is absent,
					// which also stops setData from running.
					Utility.debugger("jvs is_Active..." + responseJSON.getJSONObject("data").getJSONObject("user").getString("is_active"));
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
		
		// Each catch logs the type name and rethrows the same exception. The two IOException
		// subclasses must precede IOException or the code will not compile.
		try
		{
			// The log uses a reparsed copy with "password" set to "***". Masking requestJSON
			// directly would send "***" to the server, so the copy is needed.
			Utility.debugger("jvs fetchVerificationCode request..." + new JSONObject(requestJSON.toString()).put("password", "***"));
			return HttpConnector.getJSONObject(url, requestJSON);
			
			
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
	}

}
