/*
 * Sends an order id together with an email as a two-key JSON body built fresh on each
 * generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for cancelling an order by order id and email.
 */
public class FetchPaymentInfo extends ParentRequestVO {

	String mStringOrderId;
	String mStringEmail;

	public FetchPaymentInfo(String orderID, String email)
	{
		this.mStringOrderId = orderID;
		this.mStringEmail = email;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// A null order id or email drops that key from the body.
			request.put("order_id", mStringOrderId);
			request.put("email", mStringEmail);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
