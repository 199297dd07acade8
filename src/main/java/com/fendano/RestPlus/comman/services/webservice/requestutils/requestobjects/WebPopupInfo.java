/*
 * Builds {"s_type": type} from the service type given to the constructor, new on every
 * generateRequest call; a null type gives an empty object.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the web popup pages of a service type.
 */
public class WebPopupInfo extends ParentRequestVO {

	String mStringServiceType;

	public WebPopupInfo(String s_type)
	{
		this.mStringServiceType = s_type;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("s_type", mStringServiceType);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
