/*
 * Pairs an order id with a transaction status string and sends them as "order_id" and
 * "transaction_status"; each generateRequest call builds a new JSON object from these two fields.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for verifying the payment status of an order.
 */
public class paymentverifyInfo extends ParentRequestVO {

	String mStringOrderId;
	String mStringTransactionStatus;

	public paymentverifyInfo(String orderid, String transactionStatus)
	{
		this.mStringOrderId = orderid;
		this.mStringTransactionStatus = transactionStatus;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("order_id", mStringOrderId);
			request.put("transaction_status", mStringTransactionStatus);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
