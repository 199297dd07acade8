/*
 * Sends the email, an id, an amount and a wallet id, all as strings, under "email", "id", "amount"
 * and "wallet_id" in a new JSON object on each call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the wallet amount usable on a payment.
 */
public class WalletAmountInfo extends ParentRequestVO {

	String mStringEmail;
	String mStringId;
	String mStringAmount;
	String mStringWalletId;

	public WalletAmountInfo(String email, String id, String amount, String wallet_id)
	{
		this.mStringEmail = email;
		this.mStringId = id;
		this.mStringAmount = amount;
		this.mStringWalletId = wallet_id;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("email", mStringEmail);
			request.put("id", mStringId);
			// The amount passes through as text, so "150.50" stays "150.50"; no number parsing or
			// rounding happens here.
			request.put("amount", mStringAmount);
			request.put("wallet_id", mStringWalletId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
