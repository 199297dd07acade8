/*
 * Sends the contact string and appz id as "user_email_phone" and "appz_id" in a new JSON object on
 * each generateRequest call; null fields are left out of the body.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for requesting a login OTP by email or phone.
 */
public class VerifyLoginWithOtpInfo extends ParentRequestVO {

	String mStringUserEmailPhone;
	String mStringAppzId;

	public VerifyLoginWithOtpInfo(String useremailphone, String appz_id)
	{
		this.mStringUserEmailPhone = useremailphone;
		this.mStringAppzId = appz_id;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("user_email_phone", mStringUserEmailPhone);
			request.put("appz_id", mStringAppzId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
