/*
 * Names a load order by id, with the user's email and a cookie string, written as "loadorder_id",
 * "user_email" and "cookie" into a new JSON object on each call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the OTP check of an order.
 */
public class VerifyOrderUserOTP extends ParentRequestVO {

	String mStringLoadOrderId;
	String mStringUserEmail;
	String mStringCookie;

	public VerifyOrderUserOTP(String loadorder_id, String useremail, String cookie)
	{
		this.mStringLoadOrderId = loadorder_id;
		this.mStringUserEmail = useremail;
		this.mStringCookie = cookie;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("loadorder_id", mStringLoadOrderId);
			request.put("user_email", mStringUserEmail);
			request.put("cookie", mStringCookie);
		} catch (Exception e)
		{
			// If a put fails, the trace is printed and the keys written so far are returned.
			e.printStackTrace();
		}
		return request;
	}
}
