/*
 * Posts an email or phone, app id and push notification id to the given URL to request a
 * verification code, then maps the reply into a ServerResponseVO. fetchVerificationCodeForgot
 * builds the body with generateRequestJSON, sends it through sendRequest and copies status and msg
 * from the reply's "data" object. Exceptions are printed and swallowed, so a response object is
 * always returned.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.VerifyCodeForgotInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchVerificationCodeForgotService {
	
	/**
	 * RequestFactory turns the VerifyCodeForgotInfo built from the three strings into the posted
	 * body.
	 */
	public JSONObject generateRequestJSON( String useremailphone, String appz_id, String pushnotificationid){
		RequestFactory requestFactory = new RequestFactory();
		
		VerifyCodeForgotInfo verificationCodeForgotInfo = new VerifyCodeForgotInfo(useremailphone, appz_id, pushnotificationid);
		
		return requestFactory.getFinalRequestObject(verificationCodeForgotInfo);
	}

	/**
	 * status and msg are required. A missing one throws, the exception is caught below and setData
	 * is skipped, so data stays unset while any field set earlier remains.
	 */
	public ServerResponseVO fetchVerificationCodeForgot(Context context,String finalURL, String useremailphone, String appz_id, String pushnotificationid){
		ServerResponseVO resp=new ServerResponseVO();
		try {
			JSONObject requestJSON = generateRequestJSON( useremailphone, appz_id, pushnotificationid);
			
			JSONObject responseJSON = sendRequest(finalURL,requestJSON,context);
			
			Utility.debugger("jvs fetchverifaction url ........"+ finalURL );
			

			Utility.debugger("jvs responseJSON fetchVerificationCodeForgot "+responseJSON );
			
			
			// Check responseJSON
			if(responseJSON!=null){	
	
					resp.setStatus(responseJSON.getJSONObject("data").getString("status"));
					resp.setMsg(responseJSON.getJSONObject("data").getString("msg"));
					
				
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
		
		// Catch order matters: MalformedURLException and SocketTimeoutException extend IOException
		// and must come first. Every branch logs the type name and rethrows the original
		// exception.
		try
		{
			Utility.debugger("jvs URL req"+requestJSON.toString());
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
