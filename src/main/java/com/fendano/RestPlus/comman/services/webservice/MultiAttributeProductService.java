/*
 * Posts a product-detail request, built from product, user, group and device values, to a fixed
 * URL (AllURL.NEW_CRM1_URL plus Tags.GetProductDetailWebservice) through HttpConnector. The
 * reply's "details" object is parsed by ProductDetailServiceNew.parseProduct, the same parser the
 * category listing uses, so both produce the same product shape. The raw reply is written to
 * OfflineMst's table through DBService only after parsing succeeds.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.db.tabels.OfflineMst;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ProductDetailInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ResponseVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Fetches one product's details (with its packages) into a ProductDetailVO, and can keep the
 * reply in the offline table.
 */
public class MultiAttributeProductService {

	/** Status "1" gives the ProductDetailVO as data. Never throws. */
	public ServerResponseVO getProductDetailVONamePare(Context context, ResponseVO responseVO, String productId,
			String userId, String email, String groupId, String deviceId, String deviceType, String deviceToken,
			boolean storeOffline) {
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		// The URL is fixed here rather than passed in, unlike the other services in this package.
		String url = AllURL.NEW_CRM1_URL + Tags.GetProductDetailWebservice;
		try {
			JSONObject requestJSON = new RequestFactory().getFinalRequestObject(
					new ProductDetailInfo(productId, userId, email, groupId, deviceId, deviceType, deviceToken));
			Utility.debugger("jvs getProductDetail URL " + url + " req " + requestJSON);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				mServerResponseVO.setStatus(data.getString("status"));
				mServerResponseVO.setMsg(data.optString("msg"));
				if ("1".equals(mServerResponseVO.getStatus())) {
					// "details" must be an object with "productid". Otherwise the exception is
					// caught, and status and msg stay set without data.
					mServerResponseVO.setData(ProductDetailServiceNew.parseProduct(data.getJSONObject("details")));
					if (storeOffline) {
						// Reached only after parsing succeeded, so an unparsable reply is never
						// stored.
						new DBService().insertOfflineResponse(context, OfflineMst.TABLE_NAME, responseVO, responseJSON.toString());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mServerResponseVO;
	}
}
