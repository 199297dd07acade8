/*
 * Sends a customer app id and a group id as "customer_app_id" and "group_id". The fields are set
 * once in the constructor and read on each generateRequest call, which returns a new object every
 * time.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the recently viewed items.
 */
public class RecentlyViewedInfo extends ParentRequestVO {

	String mStringCustomerAppId;
	String mStringGroupId;

	public RecentlyViewedInfo(String customer_app_id, String group_id)
	{
		this.mStringCustomerAppId = customer_app_id;
		this.mStringGroupId = group_id;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("customer_app_id", mStringCustomerAppId);
			request.put("group_id", mStringGroupId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
