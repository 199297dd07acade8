/*
 * Holds an external order id, a supplier id, a group id and an internal order id and writes all
 * four under their own keys on every generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the guest OTP check of an order.
 */
public class GuestOTPCodeInfo extends ParentRequestVO {

	String mStringExternalOrderId;
	String mStringSupplierId;
	String mStringGroupId;
	String mStringOrderId;

	/**
	 * All four parameters are Strings taken by position, so swapping the two order ids compiles
	 * but sends each one under the other's key.
	 */
	public GuestOTPCodeInfo(String mStringExternalOrderid, String mStringSupplierID,
			String mStringGroupID, String mStringOrderID)
	{
		this.mStringExternalOrderId = mStringExternalOrderid;
		this.mStringSupplierId = mStringSupplierID;
		this.mStringGroupId = mStringGroupID;
		this.mStringOrderId = mStringOrderID;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// Both order ids are sent as separate keys; nothing here derives one from the other.
			request.put("external_order_id", mStringExternalOrderId);
			request.put("supplier_id", mStringSupplierId);
			request.put("group_id", mStringGroupId);
			request.put("order_id", mStringOrderId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
