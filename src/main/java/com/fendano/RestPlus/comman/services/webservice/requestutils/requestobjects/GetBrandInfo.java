/*
 * Wraps an app user id and an email into a two-key JSON body created on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the brand list of a user.
 */
public class GetBrandInfo extends ParentRequestVO {

	String mStringAppUserId;
	String mStringEmailId;

	public GetBrandInfo(String app_user_id, String emailid)
	{
		this.mStringAppUserId = app_user_id;
		this.mStringEmailId = emailid;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// A null id or email removes that key instead of sending JSON null.
			request.put("app_user_id", mStringAppUserId);
			request.put("email_id", mStringEmailId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
