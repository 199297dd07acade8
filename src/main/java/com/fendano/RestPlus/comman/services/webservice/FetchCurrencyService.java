/*
 * Fetches currency data for a user, saves every currency to the database and stores the first one
 * in shared preferences. fetchCurrencyInfo builds a GetCurrencyInfo request through
 * RequestFactory, posts it with sendRequest and fills a ServerResponseVO with status, msg and the
 * reply. InsertAllCurrency then flattens data.details into string maps for DBService and passes
 * the first entry to StoreCurrency. Request and parsing failures in fetchCurrencyInfo are
 * rethrown, while failures inside InsertAllCurrency and StoreCurrency are only printed or dropped.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetCurrencyInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class FetchCurrencyService
{
	
	public JSONObject generateRequestJSON(String uid)
	{
		RequestFactory requestFactory = new RequestFactory();
		GetCurrencyInfo iRequestObject = new GetCurrencyInfo(uid);
		return requestFactory.getFinalRequestObject(iRequestObject);
	}
	/**
	 * InsertAllCurrency runs only after status and msg are read, so a reply missing either throws
	 * before anything is saved. A null reply returns a VO with unset fields and saves nothing.
	 */
	public ServerResponseVO fetchCurrencyInfo(Context mContext,String url,String uid) throws Exception
	{
		JSONObject responseJSON;
		ServerResponseVO vo = new ServerResponseVO();
		try
		{
			JSONObject requestJSON = generateRequestJSON(uid);
			Utility.debugger("jvs fetchCurrencyInfo URL..."+url);
			 responseJSON = sendRequest(url, requestJSON, mContext);
			 Utility.debugger("jvs responseJSON fetchCurrencyInfo..."+responseJSON);
			 if(responseJSON!=null)
			 {
				 vo.setStatus(responseJSON.getJSONObject("data").getString("status"));
				 vo.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				 vo.setData(responseJSON);
				 InsertAllCurrency(mContext, responseJSON);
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
	     * Re-parses object from its string form into a fresh JSONObject, so object must print as
	     * valid JSON. Any exception ends the method through the catch with only a printed trace.
	     */
	    public void InsertAllCurrency(Context context,JSONObject object) {
		
		
		DBService dbService = new DBService();
	
		try {
			JSONArray jsonArrayDetails = new JSONObject(String.valueOf(object))
					.getJSONObject("data").getJSONArray("details");

			ArrayList<HashMap<String, String>> currencyArray = new ArrayList<HashMap<String, String>>();
			Utility.debugger("jvs cur size..."+jsonArrayDetails.length());
			for (int i = 0; i < jsonArrayDetails.length(); i++) {
				JSONObject c = jsonArrayDetails.getJSONObject(i);

				// These five keys are required. A single entry missing one of them throws before
				// insertCurrencyNew runs, so none of the list is saved. Only iso2_code is
				// optional, and it defaults to an empty string.
				String Currency = c.getString("currency");
				String CurrencyName = c.getString("currency_name");
				String CurrencyRate = c.getString("currency_rate");
				String CurrencySymbol = c.getString("currency_symbol");			
				String BasicCurrency = c.getString("base_currency");
				String ISOCurrency = "";
				if (c.has("iso2_code"))
					ISOCurrency = c.getString("iso2_code");

				 
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("currency", Currency);
				map.put("currency_name", CurrencyName);
				map.put("currency_rate", CurrencyRate);
				map.put("currency_symbol", CurrencySymbol);
				map.put("base_currency", BasicCurrency);
				map.put("iso2_code", ISOCurrency);

				currencyArray.add(map);
			}
		
			 // Insertion happens before the first entry is read. An empty details array therefore
			 // still reaches insertCurrencyNew with an empty list, after which getJSONObject(0)
			 // throws and StoreCurrency is skipped.
			 dbService.insertCurrencyNew(context, currencyArray);

			// The first entry of details, such as entry 0 of a three-entry array, supplies the
			// default currency for the preferences below.
			final JSONObject jsonObjectCurr = jsonArrayDetails.getJSONObject(0);
			String currencyGet = jsonObjectCurr.getString("currency");
			String currencyNameGet = jsonObjectCurr.getString("currency_name");
			String currencyRateGet = jsonObjectCurr.getString("currency_rate");
			String currencySymbolGet = jsonObjectCurr.getString("currency_symbol");
			String basecurrencyGet = jsonObjectCurr.getString("base_currency");
			
			StoreCurrency(context, currencyGet, currencyNameGet, currencyRateGet,currencySymbolGet, basecurrencyGet);
			 
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
   
	 /**
	  * Keeps each of the five values in its own preference file. Values are written only when the
	  * currency file has no stored entry yet, so the first successful call fixes the defaults and
	  * later calls change nothing. Any exception is dropped without logging.
	  */
	 public static void StoreCurrency(Context context,String currency,String currencyName,String currencyRate,String CurrencySymbol,String baseCurrency){
			try
			{
			SharedPreferences settingsSymbol = context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL",Context.MODE_PRIVATE);
			SharedPreferences settingsCurrency = context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY",Context.MODE_PRIVATE);
			SharedPreferences settingsCurrencyRate = context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE",Context.MODE_PRIVATE);
			SharedPreferences settingsBaseCurr = context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_BASE",Context.MODE_PRIVATE);
			SharedPreferences settingsCurrName = context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_NAME",Context.MODE_PRIVATE);
			
			
			SharedPreferences.Editor Symbol_editor = settingsSymbol.edit();
			SharedPreferences.Editor Currency_editor = settingsCurrency.edit();
			SharedPreferences.Editor Currency_Rate_editor = settingsCurrencyRate.edit();
			SharedPreferences.Editor BaseCurrency_editor = settingsBaseCurr.edit();
			SharedPreferences.Editor CurrencyName_editor = settingsCurrName.edit();
			
			Utility.debugger("jvs symbol currency..."+currency);
			 Utility.debugger("jvs symbol..."+CurrencySymbol);
			if (settingsCurrency.getString("", null) == null) {
				Symbol_editor.putString("", CurrencySymbol);
				Currency_editor.putString("", currency);
				Currency_Rate_editor.putString("", currencyRate);
				BaseCurrency_editor.putString("", baseCurrency);
				CurrencyName_editor.putString("", currencyName);
				// Each editor belongs to a different file, so each needs its own commit; commit
				// writes synchronously on the calling thread.
				BaseCurrency_editor.commit();
				Symbol_editor.commit();
				Currency_editor.commit();
				Currency_Rate_editor.commit();
				CurrencyName_editor.commit();
			}
			}
			catch(Exception ex)
			{
			}

		}
	
     
     
	  
	  

     /**
      * Logs the request body, posts it with HttpConnector and returns the parsed reply. The
      * catches only add logging and rethrow the same exception to fetchCurrencyInfo, which
      * rethrows it again.
      */
     public JSONObject sendRequest(String url, JSONObject request, Context mContext) throws Exception
     {
             
             try
             {
            	
            	 Utility.debugger("jvs URL req..."+request.toString());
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
