/*
 * Builds the home-screen request from user, page, group and device values through HomeScreenInfo
 * and posts it with HttpConnector. No categories or products are parsed here, so whatever reads
 * the ServerResponseVO does its own parsing of the JSONObject. With storeOffline set and status
 * "1", the raw text is saved through DBService to OfflineMst_Home's home table under the
 * ResponseVO.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.db.tabels.OfflineMst_Home;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.HomeScreenInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ResponseVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Fetches the home page's data (its categories and products at the user's group's prices) and
 * keeps the reply in the offline home table, under the ResponseVO's ids.
 */
public class StoreHomePageServiceNewTheme_copy {

	/**
	 * Status and msg of the reply, with the whole reply as data. The last four arguments take
	 * no part in the request (every caller passes false, "", "", ""). Never throws.
	 */
	public ServerResponseVO getStoreData(Context context, String url, String userId, String email, String page,
			String groupId, String deviceId, String deviceType, String deviceToken, ResponseVO responseVO,
			boolean storeOffline, boolean refresh, String extra1, String extra2, String extra3) {
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			JSONObject requestJSON = new RequestFactory().getFinalRequestObject(
					new HomeScreenInfo(userId, email, page, groupId, deviceId, deviceType, deviceToken));
			Utility.debugger("jvs getStoreData URL " + url + " req " + requestJSON);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
			if (responseJSON != null) {
				// A reply without "data" throws here, before anything is set, so the returned
				// object stays empty.
				mServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				// msg becomes "" when absent.
				mServerResponseVO.setMsg(responseJSON.getJSONObject("data").optString("msg"));
				// Set for every status, unlike the other services in this package, which set data
				// only on "1".
				mServerResponseVO.setData(responseJSON);
				// Only status "1" replies are stored, so a failure reply never overwrites a saved
				// home page.
				if (storeOffline && "1".equals(mServerResponseVO.getStatus())) {
					new DBService().insertOfflineResponse(context, OfflineMst_Home.TABLE_NAME_HOME, responseVO, responseJSON.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mServerResponseVO;
	}
}
