/*
 * Carries a seller id, company name, message, company mobile number, company email and an IP
 * address string. It writes them under six snake_case keys of a new JSON object on each
 * generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for submitting a seller inquiry.
 */
public class feedbackinfo extends ParentRequestVO {

	String mStringSellerId;
	String mStringCompanyName;
	String mStringMsg;
	String mStringCompanyMobileNo;
	String mStringCompanyEmail;
	String mStringIpAddress;

	public feedbackinfo(String sellerId, String companyname, String msg, String companymblno,
			String companyemail, String ipaddrs)
	{
		this.mStringSellerId = sellerId;
		this.mStringCompanyName = companyname;
		this.mStringMsg = msg;
		this.mStringCompanyMobileNo = companymblno;
		this.mStringCompanyEmail = companyemail;
		this.mStringIpAddress = ipaddrs;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("seller_id", mStringSellerId);
			request.put("company_name", mStringCompanyName);
			request.put("msg", mStringMsg);
			request.put("company_mobile_no", mStringCompanyMobileNo);
			request.put("company_email", mStringCompanyEmail);
			// The IP address is sent as whatever string the caller supplied; nothing here looks it
			// up or checks its form.
			request.put("ip_address", mStringIpAddress);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
