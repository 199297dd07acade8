/*
 * Gathers user, paging, group and device values for the home page and writes each under its own
 * key in a new JSON object on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the home page's data of a signed-in user.
 */
public class HomeScreenInfo extends ParentRequestVO {

	String mStringUserId;
	String mStringEmail;
	String mStringPage;
	String mStringGroupId;
	String mStringDeviceId;
	String mStringDeviceType;
	String mStringDeviceToken;

	/**
	 * The seven String arguments are positional, so their order must match the fields: user id,
	 * email, page, group id, then the three device values.
	 */
	public HomeScreenInfo(String userId, String email, String page, String groupId, String deviceId,
			String deviceType, String deviceToken)
	{
		this.mStringUserId = userId;
		this.mStringEmail = email;
		this.mStringPage = page;
		this.mStringGroupId = groupId;
		this.mStringDeviceId = deviceId;
		this.mStringDeviceType = deviceType;
		this.mStringDeviceToken = deviceToken;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("user_id", mStringUserId);
			request.put("email", mStringEmail);
			// The page stays a string, and a null page is omitted rather than defaulting to any
			// number.
			request.put("page", mStringPage);
			request.put("group_id", mStringGroupId);
			// The device values use the same keys as CategoryProductInfo, with the token under
			// device_token.
			request.put("device_id", mStringDeviceId);
			request.put("device_type", mStringDeviceType);
			request.put("device_token", mStringDeviceToken);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
