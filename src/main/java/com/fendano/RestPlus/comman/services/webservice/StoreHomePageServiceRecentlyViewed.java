/*
 * Fetches a customer's recently viewed data for a group and caches parts of the reply on the
 * device. getRecentlyViewData builds the request through RecentlyViewedInfo and RequestFactory and
 * posts it. parseJson then stores the view type in shared preferences and writes the item list as
 * text to a file through CreateAndSaveFile. Afterwards, any group_id in the reply is saved in
 * shared preferences too. mContext is the shared state: getRecentlyViewData sets it, and
 * CreateAndSaveFile and parseJson read it, so on a fresh instance those two must not run first.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.RecentlyViewedInfo;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.comman.utils.ui.Common_Data;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreHomePageServiceRecentlyViewed 
{
	/**
	 * JSON key names for the reply; parseJson reads the array stored under PARAM_ITEM_LIST.
	 */
	public static final String PARAM_ITEM_LIST = "item_list";
	public static final String PARAM_PRODUCT_ID = "productid";
	public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
	public static final String PARAM_SKU = "sku";
	public static final String PARAM_NAME = "name";
	public static final String PARAM_IMAGE = "image";
	public static final String PARAM_PRICE = "price";
	public static final String PARAM_CATEGORY_ID = "category_id";
	
	/**
	 * Null until getRecentlyViewData assigns it. While it is null, CreateAndSaveFile and parseJson
	 * throw NullPointerException, which neither of their catches handles.
	 */
	Context mContext;
		// ////////////// Generate Request //////////////////////
	public JSONObject generateRequestJson(String customer_app_id,String group_id)
	{
		
		RequestFactory requestFactory = new RequestFactory();
		return requestFactory.getFinalRequestObject(new RecentlyViewedInfo(customer_app_id,group_id));
	}
	
	public void CreateAndSaveFile(String name, String text)

	{
		try
		{
			String mAppName=mContext.getString(R.string.app_name);
			
			// The folder path is made by plain string concatenation, so any path separators must
			// already be part of these three values. mkdirs also creates any missing parent
			// folders.
			File file = new File(Common_Data.Filedata(mContext)+Tags.FOLDERPATH+mAppName);

			if (!file.exists())
			{
				file.mkdirs();
				Utility.debugger("jvs recent in if CreateAndSaveFileWithText....");
			}
         else
         {
      	   Utility.debugger("jvs recent in else CreateAndSaveFileWithText....");
         }

			// FileWriter without append truncates the file, so each call replaces the previous
			// contents. Try-with-resources closes the writer even when write throws, and that
			// IOException is printed below.
			try (FileWriter writer = new FileWriter(file + "/" + name)) {
				writer.write(text);
				writer.flush();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	// //////////////// Fetch Data /////////////////////
	public ArrayList<StoreCategoryVO> getRecentlyViewData(Context context, String URL,String customerId,String group_id)
	{
		ArrayList<StoreCategoryVO> productListVOs = new ArrayList<StoreCategoryVO>(0);
		this.mContext = context;
		// Start time for the elapsed-milliseconds debug line that follows parsing.
		long timestart=System.currentTimeMillis();
		try
		{
	    	JSONObject requestJSON = generateRequestJson(customerId,group_id);
	    	Utility.debugger("jvs homecount url..."+URL);
	    	Utility.debugger("jvs homecount request..."+requestJSON);
	    	JSONObject responseJSON = sendRequest(URL, requestJSON, context);
	    	// Parsing runs before the group_id step. With a null response, parseJson throws
	    	// NullPointerException, which the catch below prints, so nothing is cached in that
	    	// case.
	    	parseJson(productListVOs, responseJSON);
	    	Utility.debugger("jvs homecount response..."+responseJSON);
	        Utility.debugger("jvs time milliseconds gethomecount...."+(System.currentTimeMillis()-timestart ));
	        
	        JSONObject dataJSON = responseJSON.getJSONObject("data");
	        // group_id is optional and is stored only when the data object has it. apply writes in
	        // the background, unlike the commit used in parseJson.
	        if (dataJSON.has("group_id"))
	        {
		        SharedPreferences.Editor ed1 = context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD,Context.MODE_PRIVATE).edit();  
		        ed1.putString(Tags.GROUP_ID_GET_METHOD, dataJSON.getString("group_id"));  
		        ed1.apply();
	        }
           
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return productListVOs;
	}

	// //////////////// Send Request /////////////////////
	public JSONObject sendRequest(String url, JSONObject requestJSON,
			Context context) throws Exception
	{
		// Logs the request once more, then passes the exception on unchanged from each catch.
		// Unlike the others, the generic Exception branch does not print a stack trace.
		try
		{
			Utility.debugger("jvs URL req"+requestJSON.toString());

			return HttpConnector.getJSONObject(url, requestJSON);
		} 
		catch (final MalformedURLException e)
		{
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
			
		} catch (final SocketTimeoutException e)
		{
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		} catch (final IOException e)
		{
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		} catch (final JSONException e)
		{
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		} catch (final Exception e)
		{
			Utility.debugger("Exception");
			throw e;
		}
	}

	// //////////////// Parse Data //////////////////////
	public ArrayList<StoreCategoryVO> parseJson(ArrayList<StoreCategoryVO> data,
			JSONObject responseJSON)
	{
		try
		{

			// Android's getInt also accepts a numeric string such as "1". A missing status throws
			// a JSONException, which the empty catch below swallows, leaving the list and the
			// cache untouched.
			int status = responseJSON.getJSONObject("data").getInt("status");

			// A status of 0 skips all caching, so the stored view type and the saved file keep
			// their previous values.
			if (status != 0)
			{
				 // This has its own try so that a missing view_type does not stop the item list
				 // from being written. commit saves synchronously before moving on.
				 try
			        {
			        	String str_homeScreen_viewData=responseJSON.getJSONObject("data").getString("view_type");
			        	
			        	SharedPreferences pref = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_VIEW, Context.MODE_PRIVATE); 
				        SharedPreferences.Editor edi = pref.edit();  
				        edi.putString(Tags.VIEWTYPE, str_homeScreen_viewData);  
				        edi.commit();
			        }
			        catch (Exception e) 
			        {
			        	e.printStackTrace();
			        	}
				// getJSONArray throws on a missing or non-array item_list, which ends parsing
				// through the outer catch.
				JSONArray item_list = responseJSON.getJSONObject("data")
						.getJSONArray(PARAM_ITEM_LIST);
				 
				 // An empty array writes nothing, so [] keeps the old file while a one-item array
				 // replaces it.
				 if (item_list!=null&&item_list.length()>0) 
			   {
					 
					 Utility.debugger("jvs home parse>>>>>>"+item_list.toString());
					
					// The array is saved as its JSON text in a file named Recentlyview inside the
					// app folder built by CreateAndSaveFile.
					CreateAndSaveFile("Recentlyview",item_list.toString());
				}   
			}
		} catch (JSONException e)
		{

		}
		return data;
	}	

}
