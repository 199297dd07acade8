/*
 * Sends an empty JSON body; the request carries no fields.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the country list; it carries no values.
 */
public class GetCountryInfo extends ParentRequestVO {

	public GetCountryInfo()
	{
	}

	@Override
	public JSONObject generateRequest()
	{
		// A new object on every call, so keys a caller adds never leak into later requests.
		return new JSONObject();
	}
}
