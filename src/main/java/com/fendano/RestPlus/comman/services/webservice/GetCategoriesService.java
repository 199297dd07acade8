/*
 * Builds the category request from the ResponseVO's request params, posts it with HttpConnector
 * and turns the reply's "details" array into a CategoryVO tree through the recursive
 * parseCategories. When storeOffline is set and status is "1", the raw reply is saved through
 * DBService under OfflineCategoryMst's table, keyed by the same ResponseVO. The save happens only
 * after the whole tree has parsed.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.db.tabels.OfflineCategoryMst;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetCategoryInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.CategoryVO;
import com.fendano.RestPlus.vos.ResponseVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches the supplier's category tree (the supplier id is the ResponseVO's request params) into
 * CategoryVO objects, and can keep the reply in the offline table.
 */
public class GetCategoriesService {

	/**
	 * Status "1" gives an ArrayList<CategoryVO> as data. Never throws: a failure leaves the
	 * object empty.
	 */
	public ServerResponseVO getAllCategories(Context context, ResponseVO responseVO, String url, boolean storeOffline) {
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			// responseVO must not be null. If it is, the exception is caught and the returned
			// object stays empty.
			JSONObject requestJSON = new RequestFactory().getFinalRequestObject(new GetCategoryInfo(responseVO.getRequestParams()));
			Utility.debugger("jvs getAllCategories URL " + url + " req " + requestJSON);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				mServerResponseVO.setStatus(data.getString("status"));
				mServerResponseVO.setMsg(data.optString("msg"));
				if ("1".equals(mServerResponseVO.getStatus())) {
					// Parsing runs before the offline save, so a reply that fails to parse is
					// never stored.
					mServerResponseVO.setData(parseCategories(data.getJSONArray("details")));
					if (storeOffline) {
						// The stored text is the whole reply, including its "data" wrapper, not
						// the parsed list.
						new DBService().insertOfflineResponse(context, OfflineCategoryMst.TABLE_NAME, responseVO, responseJSON.toString());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mServerResponseVO;
	}

	/**
	 * Each item's "children" array goes back through this method. When children is absent,
	 * optJSONArray gives null and the loop's null check returns an empty list. Example: A with
	 * child B, and B with no children, gives A's list [B] and B's list empty, never null.
	 */
	private ArrayList<CategoryVO> parseCategories(JSONArray array) throws JSONException {
		ArrayList<CategoryVO> categories = new ArrayList<>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			CategoryVO categoryVO = new CategoryVO();
			// category_id and name are required at every depth. One missing key anywhere throws,
			// and the whole tree is lost.
			categoryVO.setStringCategoryId(item.getString("category_id"));
			categoryVO.setStringCategoryName(item.getString("name"));
			// isNull is true both for a missing key and for JSON null. Both give null here instead
			// of the text "null" that getString would return.
			categoryVO.setStringIsActive(item.isNull("is_active") ? null : item.getString("is_active"));
			// icon becomes "" when absent.
			categoryVO.setImageURLIcon(item.optString("icon"));
			// A missing type stays null: such a category opens its own page.
			categoryVO.setType(item.isNull("type") ? null : item.getString("type"));
			categoryVO.setThemeID_CategoryPage(item.optString("theme_id"));
			// level becomes 0 when absent or not numeric.
			categoryVO.setLevel(item.optInt("level"));
			categoryVO.setArrayListCategory(parseCategories(item.optJSONArray("children")));
			categories.add(categoryVO);
		}
		return categories;
	}
}
