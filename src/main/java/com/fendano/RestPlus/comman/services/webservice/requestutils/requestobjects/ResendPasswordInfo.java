/*
 * Gathers a customer id, mobile, email and three password-related strings, and writes them under
 * six snake_case keys of a new JSON object on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for resending the verification / temporary password.
 */
public class ResendPasswordInfo extends ParentRequestVO {

	String mStringCustomerId;
	String mStringMobile;
	String mStringEmail;
	String mStringChangePin;
	String mStringChangePassword;
	String mStringTemporaryPassword;

	public ResendPasswordInfo(String customerId, String mobile, String email, String changePin,
			String changePassword, String temporaryPassword)
	{
		this.mStringCustomerId = customerId;
		this.mStringMobile = mobile;
		this.mStringEmail = email;
		this.mStringChangePin = changePin;
		this.mStringChangePassword = changePassword;
		this.mStringTemporaryPassword = temporaryPassword;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("customer_id", mStringCustomerId);
			request.put("mobile", mStringMobile);
			request.put("email", mStringEmail);
			// These three go as strings exactly as passed, and the class does no checking or
			// encoding of them.
			request.put("change_pin", mStringChangePin);
			request.put("change_password", mStringChangePassword);
			request.put("temporary_password", mStringTemporaryPassword);
		} catch (Exception e)
		{
			// On an exception the trace is printed and the partial object is returned, so the keys
			// after the failing put are missing.
			e.printStackTrace();
		}
		return request;
	}
}
