/*
 * Wraps one app user id into a single-key JSON body on every generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for a user's wallet information.
 */
public class MyWalletInfo extends ParentRequestVO {

	String mStringQesAppUserId;

	public MyWalletInfo(String qesAppUserId)
	{
		this.mStringQesAppUserId = qesAppUserId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// A null id leaves the returned object with no keys.
			request.put("qes_app_user_id", mStringQesAppUserId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
