/*
 * Carries the user's email, password, contact string, appz id, load order and order id, all as
 * strings. It writes them under six keys of a new JSON object on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the OTP check of a user.
 */
public class VerifyUserOTP extends ParentRequestVO {

	String mStringUserEmail;
	String mStringPassword;
	String mStringUserEmailPhone;
	String mStringAppzId;
	String mStringLoadOrder;
	String mStringOrderId;

	public VerifyUserOTP(String useremail, String password, String useremail_phone, String appz_id,
			String loadorder, String order_id)
	{
		this.mStringUserEmail = useremail;
		this.mStringPassword = password;
		this.mStringUserEmailPhone = useremail_phone;
		this.mStringAppzId = appz_id;
		this.mStringLoadOrder = loadorder;
		this.mStringOrderId = order_id;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("user_email", mStringUserEmail);
			request.put("password", mStringPassword);
			request.put("user_email_phone", mStringUserEmailPhone);
			request.put("appz_id", mStringAppzId);
			// The load order goes under "loadorder" with no underscore, while the order id uses
			// "order_id"; keys must match the server's text exactly.
			request.put("loadorder", mStringLoadOrder);
			request.put("order_id", mStringOrderId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
