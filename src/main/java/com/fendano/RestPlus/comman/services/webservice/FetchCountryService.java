/*
 * Fetches the full country list from the server. fetchCountryInfo builds a parameterless
 * GetCountryInfo request through RequestFactory, posts it with sendRequest and copies status, msg
 * and the whole reply into a ServerResponseVO. Unlike the change-password service, it rethrows
 * every failure after printing it, so callers such as FetchCountryData must catch. The PARAM
 * constants name keys of the reply's detail entries.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetCountryInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;


public class FetchCountryService
{
	/**
	 * These key names match the fields of each entry in the reply's data.detail array;
	 * FetchCountryData spells out the same literals directly.
	 */
	public final static String PARAM_DETAILS = "detail";
	public final static String PARAM_COUNTRY_ID = "country_id";
	public final static String PARAM_ISO2_CODE = "iso2_code";
	public final static String PARAM_ISO3_CODE = "iso3_code";
	public final static String PARAM_NAME = "name";
	
	
	public JSONObject generateRequestJSON()
	{
		RequestFactory requestFactory = new RequestFactory();
		GetCountryInfo iRequestObject = new GetCountryInfo();
		return requestFactory.getFinalRequestObject(iRequestObject);
	}
	/**
	 * A null reply returns a VO with unset fields, while a reply lacking data, status or msg
	 * throws a JSONException out of this method. The whole reply is stored as data so callers can
	 * read data.detail afterwards.
	 */
	public ServerResponseVO fetchCountryInfo(Context mContext,String url) throws Exception
	{
		JSONObject responseJSON;
		ServerResponseVO vo = new ServerResponseVO();
		try
		{
			JSONObject requestJSON = generateRequestJSON();
			Utility.debugger("jvs fetchCountryInfo URL...."+url);
			responseJSON = sendRequest(url, requestJSON, mContext);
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
			throw e;
		}
		 return vo;
	}
	  

     /**
      * Each catch only logs a label and the stack trace before rethrowing the same exception, so
      * the outcome matches a direct HttpConnector call plus logging.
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
