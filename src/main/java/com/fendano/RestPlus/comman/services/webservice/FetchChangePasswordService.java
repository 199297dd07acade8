/*
 * Sends a change-password request and turns the server's reply into a ServerResponseVO.
 * changePassword builds the body through generateRequestJSON, which wraps the four arguments in a
 * ChangePasswordInfo and lets RequestFactory produce the final JSON. It then posts the body with
 * sendRequest and copies status and msg from the reply's data object into the VO, keeping the
 * whole reply as the VO's data. Failures are swallowed, so the caller gets a VO back even when the
 * request fails.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ChangePasswordInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;



public class FetchChangePasswordService
{
	public JSONObject generateRequestJSON(String uid,String oldPass,String newPass,String conPass)
	{
		RequestFactory requestFactory = new RequestFactory();
		ChangePasswordInfo iRequestObject = new ChangePasswordInfo(uid,oldPass,newPass,conPass);
		return requestFactory.getFinalRequestObject(iRequestObject);
	}
	/**
	 * The VO's fields stay unset when the reply is null or when any step throws, including a reply
	 * whose data object lacks status or msg, because the catch below only prints the trace.
	 */
	public ServerResponseVO changePassword(Context mContext,String url,String uid,String oldPass,String newPass,String conPass)
	{
		JSONObject responseJSON;
		ServerResponseVO vo = new ServerResponseVO();
		try
		{
			JSONObject requestJSON = generateRequestJSON(uid,oldPass,newPass,conPass);
			 responseJSON = sendRequest(url, requestJSON, mContext);
			 Utility.debugger("jvs responseJSON changePassword "+responseJSON);
			 if(responseJSON!=null)
			 {
				 
				 vo.setStatus(responseJSON.getJSONObject("data").getString("status"));
				 vo.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				 vo.setData(responseJSON);
			 }
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		 return vo;
	}
	  

     /**
      * Posts the request through HttpConnector and returns its parsed reply. Each catch only logs
      * a label and the stack trace, then rethrows the same exception, so the caller sees exactly
      * what HttpConnector threw.
      */
     public JSONObject sendRequest(String url, JSONObject request, Context mContext) throws Exception
     {
             
             try
             {
            	 Utility.debugger("jvs URL req"+url);
                 return HttpConnector.getJSONObject(url, request);
             } catch (MalformedURLException e)
             {
                 Utility.debugger("MalformedURLException");
                 e.printStackTrace();
                 throw e;
             } catch (SocketTimeoutException e)
             {
                 Utility.debugger("SocketTimeoutException");
                 e.printStackTrace();
                 throw e;
             } catch (IOException e)
             {
                 Utility.debugger("IOException");
                 e.printStackTrace();
                 throw e;
             } catch (JSONException e)
             {
                 Utility.debugger("JSONException");
                 e.printStackTrace();
                 throw e;
             } catch (Exception e)
             {
                 Utility.debugger("Exception");
                 e.printStackTrace();
                 throw e;
             }

     }
}
