/*
 * Turns a customer id and an address type into a two-key JSON body, rebuilt on every
 * generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for a customer's saved addresses of one type.
 */
public class GetAllAddressInfo extends ParentRequestVO {

	String mStringCustomerId;
	String mStringAddressType;

	public GetAllAddressInfo(String customerId, String addressType)
	{
		this.mStringCustomerId = customerId;
		this.mStringAddressType = addressType;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// The customer id goes out as app_customer_id and the address type under the generic
			// key type.
			request.put("app_customer_id", mStringCustomerId);
			request.put("type", mStringAddressType);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
