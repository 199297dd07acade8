/*
 * Carries an email, a pay id and an amount into the JSON body of a wallet top-up request.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for starting an add-money-to-wallet payment.
 */
public class AddWallet_Payment extends ParentRequestVO {

	String mStringEmail;
	String mStringPayId;
	Double mDoubleAmount;

	public AddWallet_Payment(String email, String pay_id, Double amt)
	{
		this.mStringEmail = email;
		this.mStringPayId = pay_id;
		this.mDoubleAmount = amt;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("email", mStringEmail);
			request.put("pay_id", mStringPayId);
			// The Double goes in as a JSON number. NaN or infinity makes put throw, and the catch
			// leaves a body with only email and pay_id; a null amount drops the key.
			request.put("amount", mDoubleAmount);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
