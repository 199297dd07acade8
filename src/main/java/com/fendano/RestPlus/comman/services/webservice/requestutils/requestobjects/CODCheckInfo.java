/*
 * Wraps one user id and turns it into a one-key JSON body through generateRequest, the hook every
 * ParentRequestVO subclass fills.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the cash-on-delivery check of one user.
 */
public class CODCheckInfo extends ParentRequestVO {

	String mStringUserId;

	public CODCheckInfo(String userID)
	{
		this.mStringUserId = userID;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// A null id leaves the key out, since org.json's put drops a key whose value is null.
			request.put("user_id", mStringUserId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
