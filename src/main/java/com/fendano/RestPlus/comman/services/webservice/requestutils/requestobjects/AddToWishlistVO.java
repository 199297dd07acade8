/*
 * Keeps the selected products and the user, session and store ids. generateRequest turns each
 * product into a small object holding only product_id and sku, inside a select_product array,
 * followed by the three ids.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import com.fendano.RestPlus.vos.ProductVO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Request body for adding the selected products to the wishlist.
 */
public class AddToWishlistVO extends ParentRequestVO {

	ArrayList<ProductVO> mArrayListSelectProduct;
	String mStringUserId;
	String mStringSessionId;
	String mStringStoreId;

	public AddToWishlistVO(ArrayList<ProductVO> select_product, String userId, String sessionId,
			String storeId)
	{
		// The list is kept by reference, so products added to it before generateRequest runs are
		// included.
		this.mArrayListSelectProduct = select_product;
		this.mStringUserId = userId;
		this.mStringSessionId = sessionId;
		this.mStringStoreId = storeId;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			JSONArray products = new JSONArray();
			// A null list throws before any key is put, and the catch then returns an empty body.
			// An empty list sends select_product as [].
			for (ProductVO product : mArrayListSelectProduct)
			{
				products.put(new JSONObject().put("product_id", product.getProductId()).put("sku", product.getSku()));
			}
			request.put("select_product", products);
			request.put("user_id", mStringUserId);
			request.put("session_id", mStringSessionId);
			request.put("store_id", mStringStoreId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
