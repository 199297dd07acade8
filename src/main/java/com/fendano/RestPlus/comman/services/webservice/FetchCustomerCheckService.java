/*
 * Asks the server for a customer's status and returns the verdict as a ServerResponseVO.
 * fetchCustomerCheckInformation builds the body from the user id and customer id via
 * CheckCustomerStatus and RequestFactory, posts it with sendRequest, and copies only status and
 * msg from the reply's data object. All failures are caught and printed, so the caller inspects
 * the VO's status instead of handling exceptions.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.CheckCustomerStatus;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;



public class FetchCustomerCheckService
{
	public JSONObject generateRequestJSON(String uid,String custId)
	{
		RequestFactory requestFactory = new RequestFactory();
		CheckCustomerStatus iRequestObject = new CheckCustomerStatus(uid,custId);
		return requestFactory.getFinalRequestObject(iRequestObject);
	}
	/**
	 * A null reply, a failed post, or a reply without data, status or msg all yield a VO whose
	 * fields are unset. The full reply is not kept as the VO's data.
	 */
	public ServerResponseVO fetchCustomerCheckInformation(Context mContext,String url,String uid,String custId )
	{
		JSONObject responseJSON;
		ServerResponseVO vo = new ServerResponseVO();
		try
		{
			JSONObject requestJSON = generateRequestJSON(uid,custId );
			Utility.debugger("jvs fetchCustomerCheckInformation URL....."+url);
			 responseJSON = sendRequest(url, requestJSON, mContext);
			 Utility.debugger("jvs fetchCustomerCheckInformation responseJSON....."+responseJSON);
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
      * Posts the request via HttpConnector and returns the parsed reply. Every catch logs its
      * label and the stack trace, then rethrows the same exception unchanged.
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
