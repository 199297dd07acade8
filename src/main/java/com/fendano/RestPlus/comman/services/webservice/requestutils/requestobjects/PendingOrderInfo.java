/*
 * Holds a user id, email and page id from the constructor and writes them as "user_id",
 * "user_email" and "page_id" into a new JSON object each time generateRequest runs.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for a user's pending order details.
 */
public class PendingOrderInfo extends ParentRequestVO {

	String mStringUserId;
	String mStringUserEmail;
	String mStringPageId;

	public PendingOrderInfo(String userId, String userEmail, String pageId)
	{
		this.mStringUserId = userId;
		this.mStringUserEmail = userEmail;
		this.mStringPageId = pageId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		// If a put throws, the trace is printed and the keys already written are still returned.
		try
		{
			request.put("user_id", mStringUserId);
			request.put("user_email", mStringUserEmail);
			request.put("page_id", mStringPageId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
