/*
 * Sends a customer id and one request-data string as "customer_id" and "request_data". Any
 * structure the data has is carried inside that string value, not as nested JSON.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for sending a customer's bank request data.
 */
public class SendRequesBanktInfo extends ParentRequestVO {

	String mStringCustomerId;
	String mStringRequestData;

	public SendRequesBanktInfo(String mStringCustomerID, String mStringRequestData)
	{
		this.mStringCustomerId = mStringCustomerID;
		this.mStringRequestData = mStringRequestData;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("customer_id", mStringCustomerId);
			request.put("request_data", mStringRequestData);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
