/*
 * Builds the list request from the user id, email, list type and list id, posts it with
 * HttpConnector and reads the reply's "data" object. Status is required and msg is optional. Only
 * status "1" turns each entry of "details" into a product, and the list is published only after
 * every entry has parsed. Any exception is printed, and the object built so far is returned.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.gsonvo.GetOrderData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetWishlistInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches a user's saved product list (listType "WishList") into GetOrderData.ProductList
 * objects.
 */
public class GetAllWishlistService {

	/** Status "1" gives an ArrayList<GetOrderData.ProductList> as data. Never throws. */
	public ServerResponseVO getAllWishlist(Context context, String url, String userId, String email, String listType,
			String listId) {
		// Created before the try, so a failure at any step still returns this object.
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			JSONObject requestJSON = new RequestFactory().getFinalRequestObject(new GetWishlistInfo(userId, email, listType, listId));
			Utility.debugger("jvs getAllWishlist URL " + url + " req " + requestJSON);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				mServerResponseVO.setStatus(data.getString("status"));
				// msg uses optString and becomes "" when absent. A missing status throws instead,
				// leaving the object empty.
				mServerResponseVO.setMsg(data.optString("msg"));
				// Any status other than "1", such as "0", returns status and msg with no data set.
				if ("1".equals(mServerResponseVO.getStatus())) {
					ArrayList<GetOrderData.ProductList> products = new ArrayList<>();
					// Once status is "1", "details" is required. If it is absent, getJSONArray
					// throws and status and msg stay set without data.
					JSONArray details = data.getJSONArray("details");
					for (int i = 0; i < details.length(); i++) {
						JSONObject item = details.getJSONObject(i);
						GetOrderData.ProductList product = new GetOrderData.ProductList();
						// Every row is marked true here; no reply field decides it.
						product.setStatus(true);
						product.setSku(item.optString("sku"));
						product.setName(item.optString("name"));
						// The reply key is "productid", with no underscore, and it is stored
						// through setProduct_id.
						product.setProduct_id(item.optString("productid"));
						product.setProduct_detail_type(item.optString("product_detail_type"));
						products.add(product);
					}
					mServerResponseVO.setData(products);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mServerResponseVO;
	}
}
