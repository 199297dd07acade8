/*
 * Bundles a product id with the viewer's user id, email and group id and the device's id, type and
 * token. It writes all seven as strings under snake_case keys of a new JSON object on each
 * generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for one product's details, seen by a user.
 */
public class ProductDetailInfo extends ParentRequestVO {

	String mStringProductId;
	String mStringUserId;
	String mStringEmail;
	String mStringGroupId;
	String mStringDeviceId;
	String mStringDeviceType;
	String mStringDeviceToken;

	public ProductDetailInfo(String productId, String userId, String email, String groupId,
			String deviceId, String deviceType, String deviceToken)
	{
		this.mStringProductId = productId;
		this.mStringUserId = userId;
		this.mStringEmail = email;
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
			request.put("product_id", mStringProductId);
			request.put("user_id", mStringUserId);
			request.put("email", mStringEmail);
			request.put("group_id", mStringGroupId);
			// Device fields are sent as given, and a null one, like any null field here, is left
			// out of the body rather than sent as JSON null.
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
