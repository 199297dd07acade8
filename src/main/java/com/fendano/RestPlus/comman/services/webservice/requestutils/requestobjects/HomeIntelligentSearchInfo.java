/*
 * Carries seven strings for a home page search (page id, item number, query text, supplier, group,
 * application and page number) and writes each under its own key on every generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the home page intelligent search.
 */
public class HomeIntelligentSearchInfo extends ParentRequestVO {

	String mStringHomepageId;
	String mStringItemNumber;
	String mStringQuery;
	String mStringSupplierId;
	String mStringGroupId;
	String mStringApplicationId;
	String mStringPage;

	/**
	 * Every parameter has the same name as its field, so the this prefixes below are required;
	 * without them each field would stay null and generateRequest would return an empty object.
	 */
	public HomeIntelligentSearchInfo(String mStringHomepageId, String mStringItemNumber,
			String mStringQuery, String mStringSupplierId, String mStringGroupId,
			String mStringApplicationId, String mStringPage)
	{
		this.mStringHomepageId = mStringHomepageId;
		this.mStringItemNumber = mStringItemNumber;
		this.mStringQuery = mStringQuery;
		this.mStringSupplierId = mStringSupplierId;
		this.mStringGroupId = mStringGroupId;
		this.mStringApplicationId = mStringApplicationId;
		this.mStringPage = mStringPage;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// Values go out as the given strings, so an item number or page such as "2" stays the
			// string "2", and any null value drops its key.
			request.put("homepage_id", mStringHomepageId);
			request.put("item_number", mStringItemNumber);
			request.put("query", mStringQuery);
			request.put("supplier_id", mStringSupplierId);
			request.put("group_id", mStringGroupId);
			request.put("application_id", mStringApplicationId);
			request.put("page", mStringPage);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
