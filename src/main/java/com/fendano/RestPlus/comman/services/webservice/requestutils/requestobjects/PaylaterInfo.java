/*
 * Turns one user id into the JSON body {"qes_app_user_id": id}, building a fresh object on every
 * generateRequest call from the field set at construction.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for a user's pay-later credit, history or unpaid orders.
 */
public class PaylaterInfo extends ParentRequestVO {

	String mStringQesAppUserId;

	public PaylaterInfo(String qes_app_user_id)
	{
		this.mStringQesAppUserId = qes_app_user_id;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// JSONObject.put with a null value stores nothing, so a null id yields an empty
			// object.
			request.put("qes_app_user_id", mStringQesAppUserId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
