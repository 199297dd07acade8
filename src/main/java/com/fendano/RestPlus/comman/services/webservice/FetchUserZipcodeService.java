/*
 * Looks up the city, state and country for a zip code. UesrLoginOtp builds the body through
 * generateRequestJSON, posts it through sendRequest and, on success, turns the reply's "details"
 * object into a ZipCodeVO. Unlike the sibling services, it reads status and msg from the top level
 * of the reply, not from a "data" object.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetUserZipcode;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.fendano.RestPlus.vos.ZipCodeVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchUserZipcodeService {

	public JSONObject generateRequestJSON(String userzipcode){
		RequestFactory requestFactory = new RequestFactory();
		
		GetUserZipcode getUserZipcode = new GetUserZipcode(userzipcode);
		
		return requestFactory.getFinalRequestObject(getUserZipcode);
	}

	/**
	 * Network and parse failures are printed and swallowed, so the caller always gets a
	 * ServerResponseVO and must check its status.
	 */
	public ServerResponseVO UesrLoginOtp(Context context,String finalURL, String userzipcode){
		ServerResponseVO resp=new ServerResponseVO();
		try {
			JSONObject requestJSON = generateRequestJSON(userzipcode);
			Utility.debugger("jvs login zip code url...." + finalURL );
			Utility.debugger("jvs login zipcode request...." + requestJSON );
			JSONObject responseJSON = sendRequest(finalURL,requestJSON,context);
			
			Utility.debugger("jvs login zipcode response...." + responseJSON );
			
			// Check responseJSON
			if(responseJSON!=null){				
				resp.setStatus(responseJSON.getString("status"));
				resp.setMsg(responseJSON.getString("msg"));
					
				// Only status "1", compared without case, fills data. For example,
				// {"status":"1","msg":"ok","details":{"city":"A","state":"B","country":"C"}}
				// yields a ZipCodeVO holding A, B and C, while "0" leaves data unset. The data
				// stored here is a ZipCodeVO, not the raw JSON.
				if(resp.getStatus().equalsIgnoreCase("1")){
					JSONObject detailsJsonObject = responseJSON.getJSONObject("details");
					ZipCodeVO zipCodeVO = new ZipCodeVO();
					zipCodeVO.setCity(detailsJsonObject.getString("city"));
					zipCodeVO.setState(detailsJsonObject.getString("state"));
					zipCodeVO.setCountry(detailsJsonObject.getString("country"));
					
					resp.setData(zipCodeVO);
				}
				
				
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
		
		// Returns the parsed reply straight from HttpConnector. Each catch logs the type name and
		// rethrows the same exception, and the two IOException subclasses must precede IOException
		// for the code to compile.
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
