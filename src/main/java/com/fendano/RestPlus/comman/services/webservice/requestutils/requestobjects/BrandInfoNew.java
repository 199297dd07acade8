/*
 * Holds user, category, paging and sort values and writes them, unchanged, into the body of the
 * brands request.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for one page of brands, filtered by category and sorted.
 */
public class BrandInfoNew extends ParentRequestVO {

	String mStringUserId;
	String mStringCategoryId;
	String mStringPage;
	String mStringLimit;
	String mStringSortOrder;

	public BrandInfoNew(String mUserId, String mCategoryId, String mPage, String mLimit,
			String mSortOrder)
	{
		this.mStringUserId = mUserId;
		this.mStringCategoryId = mCategoryId;
		this.mStringPage = mPage;
		this.mStringLimit = mLimit;
		this.mStringSortOrder = mSortOrder;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("user_id", mStringUserId);
			request.put("category_id", mStringCategoryId);
			// page and limit are strings, so they are sent as JSON text, such as "2" rather than
			// 2. A null value leaves its key out.
			request.put("page", mStringPage);
			request.put("limit", mStringLimit);
			request.put("sort_order", mStringSortOrder);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
