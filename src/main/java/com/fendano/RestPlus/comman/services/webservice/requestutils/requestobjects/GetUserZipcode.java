/*
 * Wraps one zip code string into a single-key JSON body created on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for looking up city, state and country of a zip code.
 */
public class GetUserZipcode extends ParentRequestVO {

	String mStringUserZipcode;

	public GetUserZipcode(String userzipcode)
	{
		this.mStringUserZipcode = userzipcode;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// The zip code is sent as given, with no trimming or format check, and a null value
			// leaves the body empty.
			request.put("user_zipcode", mStringUserZipcode);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
