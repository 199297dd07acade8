/*
 * Holds a customer id and the account holder name, bank name, account number, IFSC and branch
 * name. It writes each as a string under its snake_case key in a new JSON object on each
 * generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for updating a customer's bank details.
 */
public class UpdateBankInfo extends ParentRequestVO {

	String mStringCustomerId;
	String mStringAccountHolderName;
	String mStringBankName;
	String mStringAccountNumber;
	String mStringIfsc;
	String mStringBranchName;

	public UpdateBankInfo(String customerId, String account_holder_name, String bankName,
			String accountNumber, String ifsc, String branchName)
	{
		this.mStringCustomerId = customerId;
		this.mStringAccountHolderName = account_holder_name;
		this.mStringBankName = bankName;
		this.mStringAccountNumber = accountNumber;
		this.mStringIfsc = ifsc;
		this.mStringBranchName = branchName;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("customer_id", mStringCustomerId);
			request.put("account_holder_name", mStringAccountHolderName);
			request.put("bank_name", mStringBankName);
			// The account number stays a string, so leading zeros survive: "0012" is sent as
			// "0012" rather than 12.
			request.put("account_number", mStringAccountNumber);
			request.put("ifsc", mStringIfsc);
			request.put("branch_name", mStringBranchName);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
