/*
 * Sends a customer id with the existing and new password, as "customer_id", "existing_password"
 * and "new_password" in a new JSON object on each call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for resetting a customer's password.
 */
public class ResetPasswordInfo extends ParentRequestVO {

	String mStringCustomerId;
	String mStringExistingPassword;
	String mStringNewPassword;

	public ResetPasswordInfo(String customerId, String existingPassword, String newPassword)
	{
		this.mStringCustomerId = customerId;
		this.mStringExistingPassword = existingPassword;
		this.mStringNewPassword = newPassword;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("customer_id", mStringCustomerId);
			// Both passwords are put as plain strings exactly as passed; nothing here compares
			// them or checks their length.
			request.put("existing_password", mStringExistingPassword);
			request.put("new_password", mStringNewPassword);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
