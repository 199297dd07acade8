/*
 * Asks the server to delete one notification and maps the reply onto GetNotificationData with
 * Gson. deleteNotification stores the context, builds a ReadNotificationInfo request through
 * RequestFactory and passes it to sendUrl, which checks connectivity first. When the result is
 * null, the two public flags explain why: isNetError means there was no connection, and
 * isOtherError means the request or parse failed.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.gsonvo.GetNotificationData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ReadNotificationInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchDeleteNotificationService {
	
	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;


	Context mContext;

	Gson mGson;
	
	public boolean isNetError = false;
	public boolean isOtherError = false;

	/**
	 * Must run before sendUrl or check_Internet on a new instance, because it sets mContext, which
	 * check_Internet reads.
	 */
	public GetNotificationData deleteNotification(Context context,String uid,String id) {
		mContext = context;
		
		ReadNotificationInfo requestObject = new ReadNotificationInfo(uid, id);
		JSONObject rootObject = new RequestFactory()
				.getFinalRequestObject(requestObject);

		String url = AllURL.NEW_CRM1_URL
				+ Tags.DeleteNotificationWebservice;
		Utility.debugger("jvs delete notification url ..." + url);
		Utility.debugger("jvs delete notification request..." + rootObject);
		return (GetNotificationData) sendUrl(url, rootObject, new GetNotificationData());

	}
	/**
	 * classObject only supplies its runtime class to Gson, which builds a new instance from the
	 * reply. isOtherError is reset on every call, and isNetError is set by check_Internet.
	 */
	public Object sendUrl(String url, JSONObject requestJson, Object classObject) 
	{
		isOtherError = false;		
		if (check_Internet()) 
		{
			try 
			{
				mGson = new Gson();
				JSONObject jObj = HttpConnector.getJSONObject(url, requestJson);
				 					
				return mGson.fromJson(jObj.toString(), classObject.getClass());
			} 
			catch (Exception e) 
			{
				isOtherError = true;
				e.printStackTrace();
				
				return null;
			}
		}
		return null;
	}

	/**
	 * A network that is connected or still connecting counts as available; the absence of an
	 * active network counts as none.
	 */
	public boolean check_Internet() 
	{
		mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo == null || !mNetworkInfo.isConnectedOrConnecting()) {
			isNetError = true;
			return false;
		} else {
			isNetError = false;
			return true;
		}
	}
	

}
