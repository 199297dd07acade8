/*
 * Posts a cart update to a fixed endpoint, AllURL.NEW_CRM1_URL plus Tags.UpdateCartWebservice, and
 * turns the reply into a ServerResponseVO. updateCart takes an already built JSON string, sends it
 * through sendRequest on the calling thread, and hands the response to
 * GetAllCartService.parseAllCartData together with this instance's user id and email fields.
 * generateRequestJSON is a separate way to build a request from the instance fields through
 * UpdateCartVO and RequestFactory.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.UpdateCartVO;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ProductDetailVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCartService 
{
	/**
	 * These fields have no setters here. generateRequestJSON and updateCart read whatever values
	 * they hold at the time of the call.
	 */
	String mStringEmail;
	String mStringSellerId,mStringUserID;
	ArrayList<ProductDetailVO>productDetailVOs;
	Context context;

	public UpdateCartService()
	{

	}
	
	// ////////////// Generate Request //////////////////////
	public JSONObject generateRequestJSON()
	{
		RequestFactory requestFactory = new RequestFactory();
		// UpdateCartVO gets the product list, email, user id and seller id in that order.
		return requestFactory.getFinalRequestObject(new UpdateCartVO(productDetailVOs,mStringEmail,mStringUserID,mStringSellerId));
	}

	// ////////////// Calling Service /////////////////////
	public ServerResponseVO updateCart(Context context,String request)
	{
		ServerResponseVO oVO = new ServerResponseVO();
		try
		{
			// A string that is not a JSON object throws a JSONException, which the catch below
			// prints, so nothing is sent and the empty ServerResponseVO is returned.
			JSONObject requestJSON =new JSONObject(request);

			Utility.debugger("jvs update url..."+AllURL.NEW_CRM1_URL+ Tags.UpdateCartWebservice);
			Utility.debugger("jvs update requestJSON..."+requestJSON.toString());
			// The URL is fixed here; callers cannot choose the endpoint.
			JSONObject responseJSON = sendRequest(AllURL.NEW_CRM1_URL+ Tags.UpdateCartWebservice, requestJSON,
					context);
			Utility.debugger("jvs update "+responseJSON);
			if (responseJSON != null)
			{
				
				// Either way, the object returned is the one parseAllCartData builds from the
				// response.
				if(Tags.ShowAnoraFashionMultiple)
				{ 
					oVO=GetAllCartService.parseAllCartData(context, responseJSON, mStringUserID, mStringEmail);  
				}
				else
				{
					// Status is read as an int and stored as text, so 1 becomes "1". A missing
					// data object or key throws before parseAllCartData runs, leaving the empty
					// oVO to be returned.
					oVO.setStatus(String.valueOf(responseJSON.getJSONObject("data").getInt("status")));
					oVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
					oVO.setData(responseJSON);                
					oVO=GetAllCartService.parseAllCartData(context, responseJSON, mStringUserID, mStringEmail);
				}
			}
			
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return oVO;
	}

	// ////////////// Send Request /////////////////////
	public JSONObject sendRequest(String url, JSONObject requestJSON,
			Context context) throws Exception
	{

		// The catches only log a label and a stack trace and then rethrow, so updateCart's catch
		// handles every failure.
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
