/*
 * Sends an empty JSON body; the request needs no fields.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the social URL / left about pages service; it carries no values.
 */
public class GetSocialURLInfo extends ParentRequestVO {

	public GetSocialURLInfo()
	{
	}

	@Override
	public JSONObject generateRequest()
	{
		// A fresh empty object is returned each time, so no state is shared between calls.
		return new JSONObject();
	}
}
