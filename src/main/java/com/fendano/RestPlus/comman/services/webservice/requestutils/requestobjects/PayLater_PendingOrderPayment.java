/*
 * Packs a user id, an order id, a currency and a numeric total into a JSON body on each
 * generateRequest call; unlike the other bodies, the total goes out as a JSON number, not a
 * string.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for paying pending pay-later orders.
 */
public class PayLater_PendingOrderPayment extends ParentRequestVO {

	String mStringUserId;
	String mStringOrderId;
	String mStringCurrency;
	/**
	 * Boxed, so it may be null; a null total drops the o_total key instead of sending 0.
	 */
	Double mDoubleTotal;

	public PayLater_PendingOrderPayment(String qes_app_user_id, String order_id,
			String currency, Double o_total)
	{
		this.mStringUserId = qes_app_user_id;
		this.mStringOrderId = order_id;
		this.mStringCurrency = currency;
		this.mDoubleTotal = o_total;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("qes_app_user_id", mStringUserId);
			request.put("order_id", mStringOrderId);
			request.put("currency", mStringCurrency);
			// org.json rejects NaN or infinite numbers with an exception; the catch then returns
			// the three keys above without o_total.
			request.put("o_total", mDoubleTotal);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
