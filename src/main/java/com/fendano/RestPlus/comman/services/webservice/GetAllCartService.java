/*
 * Builds a cart request from the user id and email, posts it with HttpConnector and passes the
 * reply to parseAllCartData. parseAllCartData is static and public, so a reply already in hand can
 * be parsed without a new request. Nothing is caught here: a null reply or any missing key reaches
 * the caller as an exception.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetAllCartInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ProductDetailVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the user's cart. The reply's products become an ArrayList of ProductDetailVO in the
 * VO's data. A failed request throws, so that FetchCartDataIntentService keeps the local cart.
 */
public class GetAllCartService {

	public JSONObject generateRequestJSON(String userId, String email) {
		return new RequestFactory().getFinalRequestObject(new GetAllCartInfo(userId, email));
	}

	public ServerResponseVO getAllCart(Context context, String url, String userId, String email) throws Exception {
		JSONObject requestJSON = generateRequestJSON(userId, email);
		Utility.debugger("jvs get all cart url..." + url);
		Utility.debugger("jvs get all cart request..." + requestJSON);
		JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
		Utility.debugger("jvs get all cart response..." + responseJSON);
		// A null responseJSON makes parseAllCartData throw a NullPointerException on its first
		// read of "data".
		return parseAllCartData(context, responseJSON, userId, email);
	}

	/**
	 * status, msg and cart_count from "data", and its "products" (none when absent) as the data.
	 */
	public static ServerResponseVO parseAllCartData(Context context, JSONObject responseJSON, String userId, String email) throws JSONException {
		ServerResponseVO oVO = new ServerResponseVO();
		JSONObject data = responseJSON.getJSONObject("data");
		oVO.setStatus(data.getString("status"));
		oVO.setMsg(data.getString("msg"));
		// cart_count falls back to "0" when absent. optString turns a number such as 3 into "3".
		oVO.setCartCount(data.optString("cart_count", "0"));
		ArrayList<ProductDetailVO> products = new ArrayList<ProductDetailVO>();
		JSONArray items = data.optJSONArray("products");
		// A missing "products" gives an empty list. A product lacking any of product_id, name,
		// sku, price or qty throws, and no VO is returned.
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			ProductDetailVO product = new ProductDetailVO();
			// Each product takes the userId passed in, not a value from the reply.
			product.setUserId(userId);
			product.setProductId(item.getString("product_id"));
			product.setName(item.getString("name"));
			product.setSku(item.getString("sku"));
			product.setPrice(item.getString("price"));
			product.setQty(item.getString("qty"));
			products.add(product);
		}
		// Data is always set, whatever the status, and is an empty list when there are no
		// products.
		oVO.setData(products);
		return oVO;
	}
}
