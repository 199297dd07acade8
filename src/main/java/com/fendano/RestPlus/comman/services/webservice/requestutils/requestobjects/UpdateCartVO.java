/*
 * Sends a product list together with the user's email, user id and seller id as the cart update
 * body, built afresh on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import com.fendano.RestPlus.vos.ProductDetailVO;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Request body for updating the cart with a list of products.
 */
public class UpdateCartVO extends ParentRequestVO {

	ArrayList<ProductDetailVO> mArrayListProductDetails;
	String mStringEmail;
	String mStringUserId;
	String mStringSellerId;

	public UpdateCartVO(ArrayList<ProductDetailVO> productDetailVOs, String mStringEmail,
			String mStringUserID, String mStringSellerId)
	{
		// The caller's list itself is kept, not a copy, so items added or removed after
		// construction show up in the next request.
		this.mArrayListProductDetails = productDetailVOs;
		this.mStringEmail = mStringEmail;
		this.mStringUserId = mStringUserID;
		this.mStringSellerId = mStringSellerId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			// The list is stored under "products" as a single value, next to the three string
			// keys.
			request.put("products", mArrayListProductDetails);
			request.put("email", mStringEmail);
			request.put("user_id", mStringUserId);
			request.put("seller_id", mStringSellerId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
