/*
 * Collects fourteen string values for a product listing query (category, search text, price
 * bounds, brand, user, page, sort, group, type and device details) and maps each one to its own
 * snake_case key in a new JSON object per generateRequest call. All values stay strings, and any
 * null one is left out of the body.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for one page of a category's products, searched, filtered by price and sorted.
 */
public class CategoryProductInfo extends ParentRequestVO {

	String mStringCategoryId;
	String mStringSearch;
	String mStringMinPrice;
	String mStringMaxPrice;
	String mStringBrandId;
	String mStringUserId;
	String mStringEmail;
	String mStringPage;
	String mStringSortType;
	String mStringGroupId;
	String mStringType;
	String mStringDeviceId;
	String mStringDeviceType;
	String mStringDeviceToken;

	/**
	 * Arguments are positional and all String, so swapping two, such as minPrice and maxPrice,
	 * still compiles but sends each value under the other's key.
	 */
	public CategoryProductInfo(String categoryId, String search, String minPrice, String maxPrice,
			String brandId, String userId, String email, String page, String sortType, String groupId,
			String type, String deviceId, String deviceType, String deviceToken)
	{
		this.mStringCategoryId = categoryId;
		this.mStringSearch = search;
		this.mStringMinPrice = minPrice;
		this.mStringMaxPrice = maxPrice;
		this.mStringBrandId = brandId;
		this.mStringUserId = userId;
		this.mStringEmail = email;
		this.mStringPage = page;
		this.mStringSortType = sortType;
		this.mStringGroupId = groupId;
		this.mStringType = type;
		this.mStringDeviceId = deviceId;
		this.mStringDeviceType = deviceType;
		this.mStringDeviceToken = deviceToken;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("category_id", mStringCategoryId);
			request.put("search", mStringSearch);
			// Prices go out as strings, so "10" is sent as "10", not 10; nothing here parses them
			// or checks that min is below max.
			request.put("min_price", mStringMinPrice);
			request.put("max_price", mStringMaxPrice);
			request.put("brand_id", mStringBrandId);
			request.put("user_id", mStringUserId);
			request.put("email", mStringEmail);
			// The page number is also a string, and no default is applied when it is null; the key
			// is simply dropped.
			request.put("page", mStringPage);
			request.put("sort_type", mStringSortType);
			request.put("group_id", mStringGroupId);
			request.put("type", mStringType);
			// The three device values travel with every listing request alongside the user fields.
			request.put("device_id", mStringDeviceId);
			request.put("device_type", mStringDeviceType);
			request.put("device_token", mStringDeviceToken);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
