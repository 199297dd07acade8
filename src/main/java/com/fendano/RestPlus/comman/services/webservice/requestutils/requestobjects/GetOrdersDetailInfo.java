/*
 * Gathers a supplier id, a product id and an order id and writes each one under its own key when
 * generateRequest is called.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the details of one order.
 */
public class GetOrdersDetailInfo extends ParentRequestVO {

	String mStringSupplierId;
	String mStringProductId;
	String mStringOrderId;

	/**
	 * The first parameter shares the field's name, so its assignment relies on the this prefix;
	 * the other two differ in spelling, for example mstringOrderid feeding mStringOrderId.
	 */
	public GetOrdersDetailInfo(String mStringSupplierId, String mStringProdid,
			String mstringOrderid)
	{
		this.mStringSupplierId = mStringSupplierId;
		this.mStringProductId = mStringProdid;
		this.mStringOrderId = mstringOrderid;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// A null id drops its key from the body.
			request.put("supplier_id", mStringSupplierId);
			request.put("product_id", mStringProductId);
			request.put("order_id", mStringOrderId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
