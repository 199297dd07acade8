/*
 * Pairs an order id with a reason text and sends them as "order_id" and "reason"; each
 * generateRequest call builds a new JSON object from these fields.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for re-ordering an order.
 */
public class ReOrderInfo extends ParentRequestVO {

	String mStringOrderId;
	String mStringReason;

	public ReOrderInfo(String orderId, String reason)
	{
		this.mStringOrderId = orderId;
		this.mStringReason = reason;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("order_id", mStringOrderId);
			request.put("reason", mStringReason);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
