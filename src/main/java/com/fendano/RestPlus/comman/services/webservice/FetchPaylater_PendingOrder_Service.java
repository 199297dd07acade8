/*
 * Builds the request from the user id through RequestFactory and PaylaterInfo, posts it with
 * HttpConnector, and fills a ServerResponseVO from the reply's data object. Status and msg are
 * copied whenever a reply arrives; the due amount and the order list are copied only when status
 * is "1". Any exception is caught and printed, so the caller gets whatever was set before the
 * failure, and an empty ServerResponseVO when the reply is null.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.PaylaterInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.PaylaterPendingOrderVOS;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the pay-later pending order service. It posts the user id and keeps the due amount
 * and the unpaid orders of the reply.
 */
public class FetchPaylater_PendingOrder_Service {

	/**
	 * The same request body that fetch_Paylater_PendingOrder posts.
	 */
	public JSONObject generateRequestJSON(String qes_app_user_id) {
		return new RequestFactory().getFinalRequestObject(new PaylaterInfo(qes_app_user_id));
	}

	/**
	 * Never throws. The due amount and the orders are read only for status "1".
	 */
	public ServerResponseVO fetch_Paylater_PendingOrder(Context context, String mStringURL, String qes_app_user_id) {
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			JSONObject request = generateRequestJSON(qes_app_user_id);
			Utility.debugger("jvs paylater pending order url...." + mStringURL);
			Utility.debugger("jvs paylater pending order request...." + request);
			JSONObject responseJSON = HttpConnector.getJSONObject(mStringURL, request);
			Utility.debugger("jvs paylater pending order responseJSON..." + responseJSON);
			if (responseJSON != null) {
				// getJSONObject and getString throw when a key is missing; the catch below then
				// returns the object partly filled, for example with status set and msg not.
				JSONObject data = responseJSON.getJSONObject("data");
				mServerResponseVO.setStatus(data.getString("status"));
				mServerResponseVO.setMsg(data.getString("msg"));
				// Any status other than "1" leaves the due amount and the order list unset.
				if (data.getString("status").equalsIgnoreCase("1")) {
					mServerResponseVO.setPaylater_PendingOrder_DueAmount(data.getString("due_amount"));
					ArrayList<PaylaterPendingOrderVOS> orders = new ArrayList<PaylaterPendingOrderVOS>();
					// optJSONArray gives null when details is missing or not an array; the loop
					// then runs zero times, and an empty list is still stored.
					JSONArray rows = data.optJSONArray("details");
					for (int i = 0; rows != null && i < rows.length(); i++) {
						JSONObject row = rows.getJSONObject(i);
						PaylaterPendingOrderVOS vo = new PaylaterPendingOrderVOS();
						vo.setOrder_code(row.getString("order_code"));
						// created_at is optional and a missing one becomes an empty string, while
						// order_code and grand_total are required. With three rows where the
						// second lacks grand_total, the exception stops the loop, so the due
						// amount is set but no order list is stored.
						vo.setCreated_at(row.optString("created_at"));
						vo.setGrand_total(row.getString("grand_total"));
						orders.add(vo);
					}
					mServerResponseVO.setPaylater_Pending_Order_Details(orders);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mServerResponseVO;
	}
}
