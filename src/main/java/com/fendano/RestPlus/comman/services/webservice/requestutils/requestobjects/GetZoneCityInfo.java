/*
 * Wraps one city id into a single-key JSON body on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the zones of one city.
 */
public class GetZoneCityInfo extends ParentRequestVO {

	String mStringCityId;

	public GetZoneCityInfo(String pCity_id)
	{
		this.mStringCityId = pCity_id;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// The id is sent as a string, and a null id yields an empty object.
			request.put("city_id", mStringCityId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
