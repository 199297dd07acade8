/*
 * Collects a pay-later application's contact fields, coupon id, device token and three lists of
 * string maps. generateRequest writes them into one JSON body, with each list sent as an array of
 * objects.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Request body for adding or updating a pay-later application.
 */
public class AddUpdatePayLaterInfo extends ParentRequestVO {

	String mStringUserId;
	String mStringEmailId;
	String mStringCouponId;
	String mStringName;
	String mStringPhone;
	String mStringEmail;
	ArrayList<HashMap<String, String>> mArrayListCouponDetails;
	ArrayList<HashMap<String, String>> mArrayListItems;
	ArrayList<HashMap<String, String>> mArrayListConfigurableItems;
	String mStringDeviceToken;

	public AddUpdatePayLaterInfo(String userID, String emailId, String couponID, String name,
			String phone, String email, ArrayList<HashMap<String, String>> couponDetails,
			ArrayList<HashMap<String, String>> items,
			ArrayList<HashMap<String, String>> configurableitems, String devicetoken)
	{
		this.mStringUserId = userID;
		this.mStringEmailId = emailId;
		this.mStringCouponId = couponID;
		this.mStringName = name;
		this.mStringPhone = phone;
		this.mStringEmail = email;
		this.mArrayListCouponDetails = couponDetails;
		this.mArrayListItems = items;
		this.mArrayListConfigurableItems = configurableitems;
		this.mStringDeviceToken = devicetoken;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// email_id and email come from separate arguments and are both sent, so they may
			// differ.
			request.put("user_id", mStringUserId);
			request.put("email_id", mStringEmailId);
			request.put("coupon_id", mStringCouponId);
			request.put("name", mStringName);
			request.put("phone", mStringPhone);
			request.put("email", mStringEmail);
			// new JSONArray wraps each HashMap as a JSON object, so a list holding one map of sku
			// "A1" and qty "2" becomes a one-element array holding that object.
			request.put("coupon_details", new JSONArray(mArrayListCouponDetails));
			request.put("items", new JSONArray(mArrayListItems));
			request.put("configurable_items", new JSONArray(mArrayListConfigurableItems));
			request.put("device_token", mStringDeviceToken);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
