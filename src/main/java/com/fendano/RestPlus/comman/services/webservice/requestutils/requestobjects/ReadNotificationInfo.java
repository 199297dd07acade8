/*
 * Names one message of one customer by "customer_id" and "order_message_id". The same two-key body
 * is produced whether the message is to be marked or deleted, because the body itself carries no
 * action flag.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for marking or deleting one notification message of a customer.
 */
public class ReadNotificationInfo extends ParentRequestVO {

	String mStringCustomerId;
	String mStringOrderMessageId;

	public ReadNotificationInfo(String customer_id, String order_message_id)
	{
		this.mStringCustomerId = customer_id;
		this.mStringOrderMessageId = order_message_id;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("customer_id", mStringCustomerId);
			request.put("order_message_id", mStringOrderMessageId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
