/*
 * Holds an email, a password and five campaign tracking strings and writes all seven under their
 * own keys on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for logging a user in, with the UTM campaign fields.
 */
public class LoginUserInfo extends ParentRequestVO {

	String mStringEmail;
	String mStringPassword;
	String mStringUtmSource;
	String mStringUtmMedium;
	String mStringUtmTerm;
	String mStringUtmContent;
	String mStringUtmCampaign;

	/**
	 * The five UTM arguments are all Strings in source, medium, term, content, campaign order;
	 * swapping any two still compiles but sends their values under each other's keys.
	 */
	public LoginUserInfo(String qesUserEmail, String qesUserPassword, String qes_order_utm_source,
			String qes_order_utm_medium, String qes_order_utm_term, String qes_order_utm_content,
			String qes_order_utm_campaign)
	{
		this.mStringEmail = qesUserEmail;
		this.mStringPassword = qesUserPassword;
		this.mStringUtmSource = qes_order_utm_source;
		this.mStringUtmMedium = qes_order_utm_medium;
		this.mStringUtmTerm = qes_order_utm_term;
		this.mStringUtmContent = qes_order_utm_content;
		this.mStringUtmCampaign = qes_order_utm_campaign;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// The credentials are put first, so a failure while adding the UTM keys still returns
			// a body with email and password.
			request.put("email", mStringEmail);
			request.put("password", mStringPassword);
			// Each UTM value that is null is dropped by put, so a login without campaign data
			// sends just email and password.
			request.put("utm_source", mStringUtmSource);
			request.put("utm_medium", mStringUtmMedium);
			request.put("utm_term", mStringUtmTerm);
			request.put("utm_content", mStringUtmContent);
			request.put("utm_campaign", mStringUtmCampaign);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
