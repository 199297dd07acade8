/*
 * Builds {"user_email": email} from the constructor's value in a new JSON object on each call; a
 * null email gives an empty object.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for viewing a user's profile.
 */
public class ViewProfileInfo extends ParentRequestVO {

	String mStringUserEmail;

	public ViewProfileInfo(String user_email)
	{
		this.mStringUserEmail = user_email;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("user_email", mStringUserEmail);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
