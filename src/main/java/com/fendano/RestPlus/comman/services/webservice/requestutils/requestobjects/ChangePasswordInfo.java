/*
 * Packs a user id with the old, new and confirmation passwords into a four-key JSON body built on
 * each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for changing a user's password.
 */
public class ChangePasswordInfo extends ParentRequestVO {

	String mStringUserId;
	String mStringOldPassword;
	String mStringNewPassword;
	String mStringConfirmPassword;

	public ChangePasswordInfo(String uid, String oldPass, String newPass, String conPass)
	{
		this.mStringUserId = uid;
		this.mStringOldPassword = oldPass;
		this.mStringNewPassword = newPass;
		this.mStringConfirmPassword = conPass;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("user_id", mStringUserId);
			request.put("old_password", mStringOldPassword);
			request.put("new_password", mStringNewPassword);
			// Both new_password and confirm_password are sent as given; nothing here compares
			// them, so the check is left to the receiving side.
			request.put("confirm_password", mStringConfirmPassword);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
