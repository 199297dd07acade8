/*
 * Saves or updates a named indent list for one customer. generateRequestJSON wraps the four values
 * in a Save_UpdateIndent_Info and has RequestFactory build the final request.
 * saveAllListingDetails then posts that request through sendRequest and copies the reply's status
 * and msg into a ServerResponseVO. The call blocks the calling thread, and any exception is
 * printed rather than passed to the caller.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class Save_IndentList_Service {

	public JSONObject generateRequestJSON(String mStringUserId,
			String mStringListName, String mStringIsDefault,
			String mStringListID)
	{
		RequestFactory requestFactory = new RequestFactory();
		return requestFactory.getFinalRequestObject(new Save_UpdateIndent_Info(
				mStringUserId, mStringListName, mStringIsDefault,
				mStringListID));
	}

	public ServerResponseVO saveAllListingDetails(Context context, String URL,
			String mStringCustomerID, String mStringListName,
			String mStringIsDefault, String mStringListID)
	{

		// Created before the try so it can be returned in every case; when the request or parsing
		// fails, status and msg stay unset.
		ServerResponseVO oVO = new ServerResponseVO();

		try
		{
			JSONObject requestJSON = generateRequestJSON(mStringCustomerID,
					mStringListName, mStringIsDefault, mStringListID);

			Utility.debugger("jvs get Indent List URL ...."+URL);
			Utility.debugger("jvs get Indent List request...."+requestJSON);
			JSONObject responseJSON = sendRequest(URL, requestJSON, context);

			Utility.debugger("jvs get Indent List His responseJSON..." + responseJSON);
			if (responseJSON != null)
			{                
				// Both values come from the nested data object:
				// {"data":{"status":"1","msg":"Saved"}} gives status "1" and msg "Saved". A
				// missing key throws into the catch below, so status can already be set while msg
				// is not.
				oVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				oVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return oVO;
	}

	// //////////////// Send Request /////////////////////
	public JSONObject sendRequest(String url, JSONObject requestJSON,
			Context context) throws Exception
	{

		// Each catch only logs a label and the stack trace and then rethrows the same exception,
		// so callers see exactly what HttpConnector threw. The two specific I/O exceptions have to
		// come before IOException, their superclass, or the code does not compile.
		try
		{
			return HttpConnector.getJSONObject(url, requestJSON);
		} catch (final MalformedURLException e)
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
			e.printStackTrace();
			throw e;
		}

	}
}
