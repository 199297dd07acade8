/*
 * Collects the sign-up fields: name, email, two country codes, phone, password, domain, a
 * set-password flag, address type and a token. generateRequest writes each under its snake_case
 * key in a new JSON object on each call. Nine of the values are strings, and only the set-password
 * flag is a real boolean.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for signing up a user.
 */
public class VerifyCodeInfo extends ParentRequestVO {

	String mStringName;
	String mStringEmail;
	String mStringCountryCallingCode;
	String mStringPhone;
	String mStringCountryPhoneCode;
	String mStringPassword;
	String mStringUserDomain;
	/**
	 * This field is a primitive boolean, so it is always present in the body as true or false,
	 * while any null string field is left out.
	 */
	boolean mBooleanSetPassword;
	String mStringSignupAddressType;
	String mStringFbToken;

	public VerifyCodeInfo(String name, String email, String country_calling_code, String phone,
			String country_phone_code, String password, String user_domain, boolean setPassword,
			String signup_address_type, String fb_token)
	{
		this.mStringName = name;
		this.mStringEmail = email;
		this.mStringCountryCallingCode = country_calling_code;
		this.mStringPhone = phone;
		this.mStringCountryPhoneCode = country_phone_code;
		this.mStringPassword = password;
		this.mStringUserDomain = user_domain;
		this.mBooleanSetPassword = setPassword;
		this.mStringSignupAddressType = signup_address_type;
		this.mStringFbToken = fb_token;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("name", mStringName);
			request.put("email", mStringEmail);
			request.put("country_calling_code", mStringCountryCallingCode);
			request.put("phone", mStringPhone);
			request.put("country_phone_code", mStringCountryPhoneCode);
			request.put("password", mStringPassword);
			request.put("user_domain", mStringUserDomain);
			// This value is sent as a JSON boolean, e.g. "set_password": false, unlike the string
			// flags in the other request objects.
			request.put("set_password", mBooleanSetPassword);
			request.put("signup_address_type", mStringSignupAddressType);
			request.put("fb_token", mStringFbToken);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
