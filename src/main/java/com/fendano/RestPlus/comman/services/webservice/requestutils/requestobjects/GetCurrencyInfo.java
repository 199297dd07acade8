/*
 * Wraps one user id into a single-key JSON body rebuilt on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the currency list of a user.
 */
public class GetCurrencyInfo extends ParentRequestVO {

	String mStringUserId;

	public GetCurrencyInfo(String uid)
	{
		this.mStringUserId = uid;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// A null id leaves the returned object empty.
			request.put("user_id", mStringUserId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
