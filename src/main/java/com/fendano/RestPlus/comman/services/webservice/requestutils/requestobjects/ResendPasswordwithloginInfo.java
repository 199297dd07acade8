/*
 * Builds {"customer_id": id} from the id given to the constructor; a null id gives an empty
 * object, since put with null stores nothing.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for resending the login OTP of a customer.
 */
public class ResendPasswordwithloginInfo extends ParentRequestVO {

	String mStringCustomerId;

	public ResendPasswordwithloginInfo(String customerId)
	{
		this.mStringCustomerId = customerId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("customer_id", mStringCustomerId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
