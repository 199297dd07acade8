/*
 * Combines a customer id, a quantity string, an indent id and a list of product objects into one
 * body. generateRequest serialises the list with Gson and parses that text back into a JSONArray,
 * so the product keys follow Gson's mapping of IndentProductAddCart rather than hand-written puts.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import com.fendano.RestPlus.vos.IndentProductAddCart;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Request body for adding the products of an indent list to the cart.
 */
public class GetAllIndentAddCartInfo extends ParentRequestVO {

	String mStringCustomerId;
	String mStringQty;
	ArrayList<IndentProductAddCart> mArrayListIndentProducts;
	String mStringIndentId;

	public GetAllIndentAddCartInfo(String mCustomerId, String mQty,
			ArrayList<IndentProductAddCart> mIndentProductMap, String indentId)
	{
		this.mStringCustomerId = mCustomerId;
		this.mStringQty = mQty;
		this.mArrayListIndentProducts = mIndentProductMap;
		this.mStringIndentId = indentId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("customer_id", mStringCustomerId);
			request.put("qty", mStringQty);
			// If the list is null, Gson produces the text "null", JSONArray rejects it, and the
			// catch returns an object without products or indent_id.
			request.put("products", new JSONArray(new Gson().toJson(mArrayListIndentProducts)));
			// Because this put comes after the products array, any failure above also drops
			// indent_id from the body.
			request.put("indent_id", mStringIndentId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
