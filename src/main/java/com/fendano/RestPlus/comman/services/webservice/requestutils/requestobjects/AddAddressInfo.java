/*
 * Holds fourteen address values from the constructor and copies them, unchanged and as strings,
 * into the JSON body that generateRequest builds anew on each call. A value left null is dropped
 * from the body instead of being sent.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for adding one address to a customer.
 */
public class AddAddressInfo extends ParentRequestVO {

	String mStringCustomerId;
	String mStringFirstName;
	String mStringLastName;
	String mStringAddress1;
	String mStringAddress2;
	String mStringCity;
	String mStringZoneId;
	String mStringCountryId;
	String mStringPostcode;
	String mStringTelephone;
	String mStringMobile;
	String mStringCompany;
	String mStringAddressType;
	String mStringIsDefault;

	/**
	 * Arguments are stored as given, with no checks, so an empty string is sent as an empty value.
	 */
	public AddAddressInfo(String customer_id, String firstname, String lastname, String address_1,
			String address_2, String city, String zone_id, String country_id, String postcode,
			String telephone, String mobile, String company, String addresstype, String adddefault)
	{
		this.mStringCustomerId = customer_id;
		this.mStringFirstName = firstname;
		this.mStringLastName = lastname;
		this.mStringAddress1 = address_1;
		this.mStringAddress2 = address_2;
		this.mStringCity = city;
		this.mStringZoneId = zone_id;
		this.mStringCountryId = country_id;
		this.mStringPostcode = postcode;
		this.mStringTelephone = telephone;
		this.mStringMobile = mobile;
		this.mStringCompany = company;
		this.mStringAddressType = addresstype;
		this.mStringIsDefault = adddefault;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// org.json's put removes a name given a null value, so a null field, for example
			// address_2, is simply absent from the body.
			request.put("customer_id", mStringCustomerId);
			request.put("firstname", mStringFirstName);
			request.put("lastname", mStringLastName);
			request.put("address_1", mStringAddress1);
			request.put("address_2", mStringAddress2);
			request.put("city", mStringCity);
			request.put("zone_id", mStringZoneId);
			request.put("country_id", mStringCountryId);
			request.put("postcode", mStringPostcode);
			request.put("telephone", mStringTelephone);
			request.put("mobile", mStringMobile);
			request.put("company", mStringCompany);
			// Some keys differ from the argument names: addresstype is sent as address_type, and
			// adddefault as is_default. The default flag travels as whatever string the caller
			// passed, not as a JSON boolean.
			request.put("address_type", mStringAddressType);
			request.put("is_default", mStringIsDefault);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
