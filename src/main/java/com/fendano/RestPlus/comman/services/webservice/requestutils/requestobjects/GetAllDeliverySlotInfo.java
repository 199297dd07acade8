/*
 * Wraps one delivery date into a single-key JSON body on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the delivery slots of one date.
 */
public class GetAllDeliverySlotInfo extends ParentRequestVO {

	String mStringDeliveryDate;

	public GetAllDeliverySlotInfo(String DelDate)
	{
		this.mStringDeliveryDate = DelDate;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// The date is passed through as the given string; no format is checked or converted
			// here.
			request.put("delivery_date", mStringDeliveryDate);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
