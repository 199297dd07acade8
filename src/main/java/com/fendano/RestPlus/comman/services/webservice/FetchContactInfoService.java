/*
 * Submits a contact-us form and reports the server's status and message. fetchContactUsInformation
 * passes the user fields, the image lists and the type map to generateRequestJSON, where
 * ContactUsInfo and RequestFactory shape the final JSON, and then posts it through sendRequest.
 * Only status and msg from the reply's data object are copied into the returned ServerResponseVO.
 * Unlike the change-password service, the full reply is not stored as the VO's data.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.widget.EditText;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ContactUsInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;



public class FetchContactInfoService
{
	public JSONObject generateRequestJSON(String uid,String name,String email,String subject,List<String> imageDetailList,List<EditText> imageTypeList,HashMap<String,String> imageTypeArray)
	{
		RequestFactory requestFactory = new RequestFactory();
		ContactUsInfo iRequestObject = new ContactUsInfo(uid,name,email,subject,imageDetailList,imageTypeList,imageTypeArray);
		return requestFactory.getFinalRequestObject(iRequestObject);
	}
	/**
	 * Never throws: a failed request, a null reply, or a reply missing data, status or msg leaves
	 * the VO's fields unset and only prints the trace. The request and URL are logged before
	 * sending, and the reply after.
	 */
	public ServerResponseVO fetchContactUsInformation(Context mContext,String url,String uid,String name,String email,String subject,List<String> imageDetailList,List<EditText> imageTypeList,HashMap<String,String> imageTypeArray )
	{
		JSONObject responseJSON;
		ServerResponseVO vo = new ServerResponseVO();
		try
		{
			JSONObject requestJSON = generateRequestJSON(uid,name,email,subject,imageDetailList,imageTypeList,imageTypeArray );
			Utility.debugger("jvs fetchContactUsInformation Request....."+requestJSON);
			Utility.debugger("jvs fetchContactUsInformation URL....."+url);
			 responseJSON = sendRequest(url, requestJSON, mContext);
			 Utility.debugger("jvs fetchContactUsInformation responseJSON....."+responseJSON);
			 if(responseJSON!=null)
			 {
				 vo.setStatus(responseJSON.getJSONObject("data").getString("status"));
				 vo.setMsg(responseJSON.getJSONObject("data").getString("msg"));
			 }
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		 return vo;
	}
	  

     /**
      * Logs the request body rather than the URL, posts it with HttpConnector and returns the
      * parsed reply. Every catch logs a label and the stack trace, then rethrows the same
      * exception unchanged, so fetchContactUsInformation's own catch is where failures end.
      */
     public JSONObject sendRequest(String url, JSONObject request, Context mContext) throws Exception
     {
             
             try
             {
            	 Utility.debugger("jvs URL req"+request.toString());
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
