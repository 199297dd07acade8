/*
 * Carries ten list filters, all passed as strings, and copies each into its own snake_case key of
 * the JSON body. generateRequest keeps the constructor's order, from "supplier_id" to
 * "product_ids". Paging values stay strings, so a page number of 2 is sent as "2", not 2.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the price drop product list.
 */
public class PriceDropInfo extends ParentRequestVO {

	String mStringSupplierId;
	String mStringFromId;
	String mStringType;
	String mStringCategoryId;
	String mStringMaxRow;
	String mStringSearch;
	String mStringPageNum;
	String mStringPageSize;
	String mStringProductId;
	String mStringProductIds;

	public PriceDropInfo(String supplierId, String fromID, String type, String categoryID,
			String maxRow, String search, String pageNum, String pageSize, String ProductId,
			String productIds)
	{
		this.mStringSupplierId = supplierId;
		this.mStringFromId = fromID;
		this.mStringType = type;
		this.mStringCategoryId = categoryID;
		this.mStringMaxRow = maxRow;
		this.mStringSearch = search;
		this.mStringPageNum = pageNum;
		this.mStringPageSize = pageSize;
		// The single product id and the product id list go to separate keys, "product_id" and
		// "product_ids".
		this.mStringProductId = ProductId;
		this.mStringProductIds = productIds;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("supplier_id", mStringSupplierId);
			request.put("from_id", mStringFromId);
			request.put("type", mStringType);
			request.put("category_id", mStringCategoryId);
			request.put("max_row", mStringMaxRow);
			request.put("search", mStringSearch);
			request.put("page_num", mStringPageNum);
			request.put("page_size", mStringPageSize);
			request.put("product_id", mStringProductId);
			request.put("product_ids", mStringProductIds);
		} catch (Exception e)
		{
			// A failing put is only logged, and the request still returns with the keys written
			// before it.
			e.printStackTrace();
		}
		return request;
	}
}
