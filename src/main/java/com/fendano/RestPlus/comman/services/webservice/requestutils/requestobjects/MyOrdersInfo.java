/*
 * Wraps an app user id and a currency string into a two-key JSON body built afresh on each
 * generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for a user's order list in a currency.
 */
public class MyOrdersInfo extends ParentRequestVO {

	String mStringQesAppUserId;
	String mStringCurrency;

	public MyOrdersInfo(String qesappuser_id, String curncy)
	{
		this.mStringQesAppUserId = qesappuser_id;
		this.mStringCurrency = curncy;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// The currency is sent as given with no code check, and a null value drops its key.
			request.put("qes_app_user_id", mStringQesAppUserId);
			request.put("currency", mStringCurrency);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
