/*
 * Wraps a user id, an email, a list type and a list id into a four-key JSON body built afresh on
 * each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for a user's saved product list (the wishlist).
 */
public class GetWishlistInfo extends ParentRequestVO {

	String mStringUserId;
	String mStringEmail;
	String mStringListType;
	String mStringListId;

	public GetWishlistInfo(String userId, String email, String listType, String listId)
	{
		this.mStringUserId = userId;
		this.mStringEmail = email;
		this.mStringListType = listType;
		this.mStringListId = listId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("user_id", mStringUserId);
			request.put("email", mStringEmail);
			// Both list fields are plain strings; if either is null, its key is omitted, so the
			// body may carry only the user fields.
			request.put("list_type", mStringListType);
			request.put("list_id", mStringListId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
