/*
 * Builds the pay-later history request for one user id through RequestFactory, posts it with
 * HttpConnector and maps the reply's "data" object onto a ServerResponseVO.
 * fetch_TransactionHistory calls generateRequestJSON for every request, so both always send the
 * same body. Fields are filled in order: status and msg first, then the three amounts, then the
 * rows. An exception part way leaves the fields set so far and skips the rest.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.PaylaterInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.PaylaterTrnsHistoryVOS;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the pay-later transaction history service. It posts the user id and keeps the
 * credit amounts and the history rows of the reply.
 */
public class FetchPaylater_Trns_History_Service {

	/**
	 * Public, so the body can be built or logged without sending it; fetch_TransactionHistory
	 * calls it for every request.
	 */
	public JSONObject generateRequestJSON(String qes_app_user_id) {
		return new RequestFactory().getFinalRequestObject(new PaylaterInfo(qes_app_user_id));
	}

	/**
	 * Never throws. The amounts and rows are read only for status "1"; the amounts are kept as
	 * getString gives them, so a JSON null arrives as the text "null".
	 */
	public ServerResponseVO fetch_TransactionHistory(Context context, String mStringURL, String qes_app_user_id) {
		// Created before the try, so a null reply or a caught exception still returns an object,
		// with nothing set.
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		try {
			JSONObject request = generateRequestJSON(qes_app_user_id);
			Utility.debugger("jvs paylater history url...." + mStringURL);
			Utility.debugger("jvs paylater history request...." + request);
			JSONObject responseJSON = HttpConnector.getJSONObject(mStringURL, request);
			Utility.debugger("jvs paylater history responseJSON..." + responseJSON);
			// A null reply skips all parsing, and the caller gets back an object with no status.
			if (responseJSON != null) {
				// getJSONObject throws when "data" is absent, and the catch then returns the
				// object still empty.
				JSONObject data = responseJSON.getJSONObject("data");
				mServerResponseVO.setStatus(data.getString("status"));
				mServerResponseVO.setMsg(data.getString("msg"));
				if (data.getString("status").equalsIgnoreCase("1")) {
					mServerResponseVO.setPaylater_trnshistory_TotalAvlCredit(data.getString("total_available_credit"));
					mServerResponseVO.setPaylater_trnshistory_OnlyAvlCredit(data.getString("available_credit"));
					mServerResponseVO.setPaylater_trnshistory_UtilizedCredit(data.getString("utilized_credit"));
					ArrayList<PaylaterTrnsHistoryVOS> history = new ArrayList<PaylaterTrnsHistoryVOS>();
					JSONArray rows = data.optJSONArray("history");
					// The null check makes a missing or non-array "history" give an empty list. A
					// row that is not an object throws: with rows [obj, "x"] the amounts are
					// already set, but no history list is stored.
					for (int i = 0; rows != null && i < rows.length(); i++) {
						JSONObject row = rows.getJSONObject(i);
						PaylaterTrnsHistoryVOS vo = new PaylaterTrnsHistoryVOS();
						// optString gives "" for a missing key, so a row without a description is
						// still added.
						vo.setDescription(row.optString("description"));
						vo.setAmount(row.optString("amount"));
						vo.setType(row.optString("type"));
						vo.setCreated_at(row.optString("created_at"));
						history.add(vo);
					}
					// The list is set only after every row parsed, so callers never see a partial
					// history.
					mServerResponseVO.setPaylater_Trs_Order_History(history);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mServerResponseVO;
	}
}
