/*
 * Wraps one order id into a single-key JSON body on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the order return/cancel reason list.
 */
public class GetReasonListInfo extends ParentRequestVO {

	String mStringOrderId;

	public GetReasonListInfo(String orderId)
	{
		this.mStringOrderId = orderId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// With a null order id the body is an empty object.
			request.put("order_id", mStringOrderId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
