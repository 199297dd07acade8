/*
 * Carries four ids that together identify one ordered product option (container order, order,
 * product option and customer) and writes them under matching snake_case keys on each
 * generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the return details of an ordered product.
 */
public class GetReturnDetailInfo extends ParentRequestVO {

	String mStringContainerOrderId;
	String mStringOrderId;
	String mStringOrderProductOptionId;
	String mStringCustomerId;

	/**
	 * All four arguments are Strings taken by position, so passing orderId before containerorderId
	 * compiles but swaps the two keys' values.
	 */
	public GetReturnDetailInfo(String containerorderId, String orderId,
			String orderProductOptionId, String customerId)
	{
		this.mStringContainerOrderId = containerorderId;
		this.mStringOrderId = orderId;
		this.mStringOrderProductOptionId = orderProductOptionId;
		this.mStringCustomerId = customerId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// Any id given as null is left out of the body instead of being sent as JSON null.
			request.put("container_order_id", mStringContainerOrderId);
			request.put("order_id", mStringOrderId);
			request.put("order_product_option_id", mStringOrderProductOptionId);
			request.put("customer_id", mStringCustomerId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
