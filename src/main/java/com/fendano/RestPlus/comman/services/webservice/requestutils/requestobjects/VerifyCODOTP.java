/*
 * Carries the user id, email, order id, mobile number, OTP and a linked-account flag, all as
 * strings. It writes them under six snake_case keys of a new JSON object each time generateRequest
 * runs.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for verifying the cash-on-delivery OTP of an order.
 */
public class VerifyCODOTP extends ParentRequestVO {

	String mStringUserId;
	String mStringEmailId;
	String mStringOrderId;
	String mStringMobile;
	String mStringOtp;
	String mStringFbLinked;

	public VerifyCODOTP(String userID, String emailID, String orderID, String mobile, String otp,
			String fblinked)
	{
		this.mStringUserId = userID;
		this.mStringEmailId = emailID;
		this.mStringOrderId = orderID;
		this.mStringMobile = mobile;
		this.mStringOtp = otp;
		this.mStringFbLinked = fblinked;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("user_id", mStringUserId);
			request.put("email_id", mStringEmailId);
			request.put("order_id", mStringOrderId);
			request.put("mobile", mStringMobile);
			request.put("otp", mStringOtp);
			// The linked flag is a string, so the body holds the text that was passed, not a JSON
			// boolean.
			request.put("fb_linked", mStringFbLinked);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
