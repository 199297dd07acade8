/*
 * Carries five strings for looking up a user (an email-or-phone value, a country code, an app id,
 * a load-order value and an order id) and writes each under its own key on every generateRequest
 * call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for checking a user by email or phone.
 */
public class GetVerifyUserInfo extends ParentRequestVO {

	String mStringUserEmailPhone;
	String mStringCountryCode;
	String mStringAppzId;
	String mStringLoadOrder;
	String mStringOrderId;

	public GetVerifyUserInfo(String user_email_phone, String country_code, String appz_id,
			String loadorder, String order_id)
	{
		this.mStringUserEmailPhone = user_email_phone;
		this.mStringCountryCode = country_code;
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
			// One value carries either an email or a phone number; country_code travels beside it,
			// and nothing here decides which of the two was given.
			request.put("user_email_phone", mStringUserEmailPhone);
			request.put("country_code", mStringCountryCode);
			request.put("appz_id", mStringAppzId);
			// This key has no underscore, unlike the others; a null value removes it, as with
			// every put here.
			request.put("loadorder", mStringLoadOrder);
			request.put("order_id", mStringOrderId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
