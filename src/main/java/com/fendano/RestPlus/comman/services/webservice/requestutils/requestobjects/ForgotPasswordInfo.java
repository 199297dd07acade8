/*
 * Keeps five identifying strings for a password reset (supplier, user name, SMS number, country
 * and group) and writes each one under its own key when generateRequest is called.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the forgot-password request.
 */
public class ForgotPasswordInfo extends ParentRequestVO {

	String mStringSupplierId;
	String mStringUserName;
	String mStringSmsNumber;
	String mStringCountryId;
	String mStringGroupId;

	/**
	 * Parameter names differ from the fields only in letter case in some places, for example
	 * mStringSmsnumber feeding mStringSmsNumber.
	 */
	public ForgotPasswordInfo(String mStringSupplierID, String mStringUserName,
			String mStringSmsnumber, String mStringCountryID, String mStringGroupID)
	{
		this.mStringSupplierId = mStringSupplierID;
		// Here the parameter has the same name as the field, so without this prefix the parameter
		// would be assigned to itself and the field would stay null.
		this.mStringUserName = mStringUserName;
		this.mStringSmsNumber = mStringSmsnumber;
		this.mStringCountryId = mStringCountryID;
		this.mStringGroupId = mStringGroupID;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// Null values are skipped by put, so a request missing, say, sms_number simply lacks
			// that key.
			request.put("supplier_id", mStringSupplierId);
			request.put("user_name", mStringUserName);
			request.put("sms_number", mStringSmsNumber);
			request.put("country_id", mStringCountryId);
			request.put("group_id", mStringGroupId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
