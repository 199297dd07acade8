/*
 * Wraps one supplier id into a single-key JSON body created afresh on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the supplier's category tree.
 */
public class GetCategoryInfo extends ParentRequestVO {

	String mStringSupplierId;

	public GetCategoryInfo(String supplierId)
	{
		this.mStringSupplierId = supplierId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// With a null supplier id the returned object is empty.
			request.put("supplier_id", mStringSupplierId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
