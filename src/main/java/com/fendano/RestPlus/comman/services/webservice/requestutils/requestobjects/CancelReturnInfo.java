/*
 * Holds a user id and an order id and emits them as a two-key JSON body on each generateRequest
 * call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for cancelling the return of an order.
 */
public class CancelReturnInfo extends ParentRequestVO {

	String mStringUserId;
	String mStringOrderId;

	public CancelReturnInfo(String user_id, String order_id)
	{
		this.mStringUserId = user_id;
		this.mStringOrderId = order_id;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// Null ids are omitted from the object rather than sent as JSON null.
			request.put("user_id", mStringUserId);
			request.put("order_id", mStringOrderId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
