/*
 * Wraps a user id and an email into a two-key JSON body built afresh on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the cart of one user.
 */
public class GetAllCartInfo extends ParentRequestVO {

	String mStringUserId;
	String mStringEmail;

	public GetAllCartInfo(String userId, String email)
	{
		this.mStringUserId = userId;
		this.mStringEmail = email;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// Either value may be null, and a null value drops its key.
			request.put("user_id", mStringUserId);
			request.put("email", mStringEmail);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
