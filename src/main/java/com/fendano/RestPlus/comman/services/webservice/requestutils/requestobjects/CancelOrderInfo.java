/*
 * Stores six values for an order cancellation when constructed, and copies them under snake_case
 * keys into a fresh JSON object on each generateRequest call. Nothing is checked here; values go
 * out exactly as given.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for cancelling an order.
 */
public class CancelOrderInfo extends ParentRequestVO {

	String mStringAppUserId;
	String mStringEmailId;
	String mStringOrderId;
	String mStringMobile;
	String mStringOtp;
	String mStringRemarks;

	public CancelOrderInfo(String app_user_id, String emailid, String order_id, String mobile,
			String otp, String remarks)
	{
		this.mStringAppUserId = app_user_id;
		this.mStringEmailId = emailid;
		this.mStringOrderId = order_id;
		this.mStringMobile = mobile;
		this.mStringOtp = otp;
		this.mStringRemarks = remarks;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		// If a put throws, the stack trace is printed and the object built so far is still
		// returned, so callers always get an object, never null.
		try
		{
			// Any null value here drops its key instead of sending JSON null.
			request.put("app_user_id", mStringAppUserId);
			request.put("email_id", mStringEmailId);
			request.put("order_id", mStringOrderId);
			request.put("mobile", mStringMobile);
			request.put("otp", mStringOtp);
			request.put("remarks", mStringRemarks);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
