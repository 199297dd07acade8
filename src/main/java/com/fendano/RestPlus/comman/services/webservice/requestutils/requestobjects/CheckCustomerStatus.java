/*
 * Puts a user id and a customer id into a two-key JSON body that is rebuilt on every
 * generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for checking a customer's status on behalf of a user.
 */
public class CheckCustomerStatus extends ParentRequestVO {

	String mStringUserId;
	String mStringCustomerId;

	public CheckCustomerStatus(String uid, String custId)
	{
		this.mStringUserId = uid;
		this.mStringCustomerId = custId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// Either id may be null, in which case its key is absent from the body.
			request.put("user_id", mStringUserId);
			request.put("customer_id", mStringCustomerId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
