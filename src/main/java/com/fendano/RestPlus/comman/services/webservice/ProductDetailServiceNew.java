/*
 * Builds a category-product request from fourteen search, filter, paging and device values through
 * CategoryProductInfo and posts it with HttpConnector. On status "1", the parsed products and the
 * reply's paging counts and price bounds are wrapped in a SearchVO. parseProduct is package-level
 * and static, and MultiAttributeProductService also calls it, so changing it changes that
 * service's output too. With storeOffline set, the raw reply goes to OfflineMst's table only after
 * every product has parsed.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.db.tabels.OfflineMst;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.CategoryProductInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.PackageVO;
import com.fendano.RestPlus.vos.ProductDetailVO;
import com.fendano.RestPlus.vos.ResponseVO;
import com.fendano.RestPlus.vos.SearchVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches one page of a category's products (searched, filtered by price, sorted) into a
 * SearchVO, and can keep the reply in the offline table.
 */
public class ProductDetailServiceNew {

	/**
	 * Status "1" gives a SearchVO as data. The last flag takes no part (every caller passes
	 * true). Never throws.
	 */
	public ServerResponseVO getCategoryProduct(ResponseVO responseVO, Context context, String url, String categoryId,
			String search, String minPrice, String maxPrice, String brandId, String userId, String email, String page,
			String sortType, String groupId, String type, String deviceId, String deviceType, String deviceToken,
			boolean storeOffline, boolean refresh) {
		// Created before the try, so a failure still returns this object with whatever was set.
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			JSONObject requestJSON = new RequestFactory().getFinalRequestObject(new CategoryProductInfo(categoryId, search,
					minPrice, maxPrice, brandId, userId, email, page, sortType, groupId, type, deviceId, deviceType, deviceToken));
			Utility.debugger("jvs getCategoryProduct URL " + url + " req " + requestJSON);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				mServerResponseVO.setStatus(data.getString("status"));
				mServerResponseVO.setMsg(data.optString("msg"));
				if ("1".equals(mServerResponseVO.getStatus())) {
					SearchVO searchVO = new SearchVO();
					ArrayList<ProductDetailVO> products = new ArrayList<>();
					// "details" is required on status "1"; if it is missing, the catch leaves
					// status and msg without data.
					JSONArray details = data.getJSONArray("details");
					// One product without "productid" throws, so no SearchVO is set even if
					// earlier products parsed.
					for (int i = 0; i < details.length(); i++) {
						products.add(parseProduct(details.getJSONObject(i)));
					}
					searchVO.setProductDetailVOs(products);
					// total_count becomes 0 when absent or not numeric. page_count is kept as text
					// and becomes "" when absent.
					searchVO.setTotalCount(data.optInt("total_count"));
					searchVO.setPageCount(data.optString("page_count"));
					// Both bounds fall back to 0 when absent. optDouble also reads a numeric
					// string, so "12.5" gives 12.5.
					searchVO.setMinPrice(data.optDouble("min_price", 0));
					searchVO.setMaxPrice(data.optDouble("max_price", 0));
					mServerResponseVO.setData(searchVO);
					if (storeOffline) {
						// Reached only when parsing succeeded; the whole reply text is saved, not
						// the SearchVO.
						new DBService().insertOfflineResponse(context, OfflineMst.TABLE_NAME, responseVO, responseJSON.toString());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mServerResponseVO;
	}

	/** One product of a reply: productid, sku, name, price and its packages[].config. */
	static ProductDetailVO parseProduct(JSONObject item) throws JSONException {
		// Only "productid" is required. sku, name and price become "" when absent.
		ProductDetailVO productDetailVO = new ProductDetailVO();
		productDetailVO.setProductId(item.getString("productid"));
		productDetailVO.setSku(item.optString("sku"));
		productDetailVO.setName(item.optString("name"));
		productDetailVO.setPrice(item.optString("price"));
		ArrayList<PackageVO> packages = new ArrayList<>();
		// A missing "packages" key gives an empty list. Each package needs "config", and getString
		// turns a nested object into its JSON text, so {"size":"L"} is stored as the string
		// {"size":"L"}.
		JSONArray array = item.optJSONArray("packages");
		for (int i = 0; array != null && i < array.length(); i++) {
			PackageVO packageVO = new PackageVO();
			packageVO.setConfig(array.getJSONObject(i).getString("config"));
			packages.add(packageVO);
		}
		productDetailVO.setPackages(packages);
		return productDetailVO;
	}
}
