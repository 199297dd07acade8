/*
 * Wraps three device values (id, type and token) into a JSON body built on each generateRequest
 * call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for registering a guest user by device.
 */
public class GuestUserInfo extends ParentRequestVO {

	String mStringDeviceId;
	String mStringDeviceType;
	String mStringDeviceTokenId;

	/**
	 * The second parameter has the same name as its field, so the this prefix is what makes that
	 * assignment reach the field.
	 */
	public GuestUserInfo(String mStringDeviceID, String mStringDeviceType,
			String mStringdeviceTokenID)
	{
		this.mStringDeviceId = mStringDeviceID;
		this.mStringDeviceType = mStringDeviceType;
		this.mStringDeviceTokenId = mStringdeviceTokenID;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("device_id", mStringDeviceId);
			request.put("device_type", mStringDeviceType);
			// The token goes out under device_token_id, while HomeScreenInfo and
			// CategoryProductInfo send theirs as device_token.
			request.put("device_token_id", mStringDeviceTokenId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
