package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for paying pending pay-later orders. The one caller passes the user id as seller_id
 * and the currency as customerRefferalId, so the keys are named after what they carry.
 */
public class PayLater_PendingOrderPayment extends ParentRequestVO {

	String mStringSellerId;
	String mStringOrderId;
	String mStringCustomerReferralId;
	Double mDoubleTotal;

	public PayLater_PendingOrderPayment(String seller_id, String order_id,
			String customerRefferalId, Double o_total)
	{
		this.mStringSellerId = seller_id;
		this.mStringOrderId = order_id;
		this.mStringCustomerReferralId = customerRefferalId;
		this.mDoubleTotal = o_total;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("qes_app_user_id", mStringSellerId);
			request.put("order_id", mStringOrderId);
			request.put("currency", mStringCustomerReferralId);
			request.put("o_total", mDoubleTotal);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
