/*
 * Runs a search for a homepage, item number, query, supplier, group, application and page. It
 * turns the reply's data.details array into GetOrderData.ProductList items carrying sku, name,
 * product id and product detail type. fetchIntelligentSearch builds the request with
 * generateRequestJson and posts it with sendRequest. It then checks data.status and hands the
 * reply to parseSearchData. The returned VO has status "1" with the list as its data, or status
 * "0". The PARAM_ constants are the JSON keys used by both the status check and the parsing.
 * Exceptions are printed and swallowed, so a VO is always returned.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderData;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderData.ProductList;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.HomeIntelligentSearchInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Fetch IntelligentSearchResult according to particular itemNumber

public class FetchIntelligentSearchResult {

	public static final String PARAM_STATUS = "status";
	public static final String PARAM_DATA = "data";
	public static final String PARAM_DETAILS = "details";
	public static final String PARAM_MSG = "msg";
	public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
	public static final String PARAM_PRODUCTID = "productid";
	public static final String PARAM_NAME = "name";
	public static final String PARAM_SKU = "sku";

	public FetchIntelligentSearchResult() {
	}

	// Generate json Object for sending request
	public JSONObject generateRequestJson(String mStringHomepageId,
										  String mStringItemNumber, String mStringQuery,
										  String mStringSupplierId, String mStringGroupId,
										  String mStringApplicationId, String mStringPage) {
		// Values go to HomeIntelligentSearchInfo by position; the page number travels as a String.
		HomeIntelligentSearchInfo mHomeIntelligentSearchInfo = new HomeIntelligentSearchInfo(
				mStringHomepageId, mStringItemNumber, mStringQuery,
				mStringSupplierId, mStringGroupId, mStringApplicationId,
				mStringPage);
		JSONObject mJSONObject = new RequestFactory()
				.getFinalRequestObject(mHomeIntelligentSearchInfo);

		Utility.debugger("jvs intelligent search requestObject..."
				+ mJSONObject.toString());

		return mJSONObject;
	}

	// Process serviceResult and return searchItemList
	public ServerResponseVO fetchIntelligentSearch(Context mContext,
			String mStringURL, String mStringHomepageId,
			String mStringItemNumber, String mStringQuery,
			String mStringSupplierId, String mStringGroupId,
			String mStringApplicationId, String mStringPage) {
		// Created up front so a null reply still returns a VO, with no status set.
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		JSONObject mJSONObject, mJSONObjectSearchResult;
		ArrayList<ProductList> mArry_ProductLists;

		try {
			mJSONObject = generateRequestJson(mStringHomepageId,
					mStringItemNumber, mStringQuery, mStringSupplierId,
					mStringGroupId, mStringApplicationId, mStringPage);
			Utility.debugger("jvs intelligent search mStringURL....."
					+ mStringURL);

			mJSONObjectSearchResult = sendRequest(mStringURL, mJSONObject,
					mContext);
			if (mJSONObjectSearchResult != null) {
				// Compares status as text, ignoring case. parseSearchData reads it again with
				// getInt, which accepts both the number 1 and the string "1".
				if (mJSONObjectSearchResult.getJSONObject(PARAM_DATA)
						.getString(PARAM_STATUS).equalsIgnoreCase("1")) {

					Utility.debugger("jvs intelligent search response...."
							+ mJSONObjectSearchResult);

					mArry_ProductLists = parseSearchData(mContext, mJSONObjectSearchResult);
					// Success needs at least one parsed item. An empty list gives status "0" with
					// the error_response string as msg.
					if (mArry_ProductLists != null && mArry_ProductLists.size() > 0) {
						mServerResponseVO.setData(mArry_ProductLists);
						mServerResponseVO.setStatus("1");
					} else {
						mServerResponseVO.setStatus("0");
						mServerResponseVO.setMsg(mContext
								.getResources()
								.getString(
										R.string.error_response));
					}
				} else {
					// Any other server status gives "0", and the server's msg is not copied.
					mServerResponseVO.setStatus("0");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A fresh VO replaces the old one, discarding any status already set, so the caller
			// sees every field unset.
			mServerResponseVO = new ServerResponseVO();
		}

		return mServerResponseVO;

	}

	// Generate ItemList by parsing the serverResult
	public ArrayList<ProductList> parseSearchData(Context mContext,
			JSONObject serviceResult) {
		// intialize variables to be used for the search
		ProductList mProductList = new GetOrderData.ProductList();
		ServerResponseVO mServerResponseVO = new ServerResponseVO();
		ArrayList<ProductList> mArry_ProductLists = new ArrayList<ProductList>();

		try {
			// setting the status and message from server result 
			JSONObject mJsonObjectData, tempJsonObject;
			mJsonObjectData = serviceResult.getJSONObject(PARAM_DATA);
			// A non-numeric status makes getInt throw; the finally block then returns the
			// still-empty list.
			int status = mJsonObjectData.getInt(PARAM_STATUS);
			mServerResponseVO.setStatus(String.valueOf(status));
			mServerResponseVO.setMsg(mJsonObjectData.getString(PARAM_MSG));
			
			// Status 0 indicates the sevice result is failed so it should set the status accordingly
			if (status == 0) {
				mProductList = new GetOrderData.ProductList();
				mProductList.setStatus(false);
				mProductList.setMsg(mJsonObjectData.getString(PARAM_MSG));

				// return the empty arraylist
				return mArry_ProductLists;
			}
			mProductList = new GetOrderData.ProductList();
			mProductList.setStatus(true);

			// setting productlist to there respective product attributes
			JSONArray mDetails_JsonArray = mJsonObjectData
					.getJSONArray(PARAM_DETAILS);

			// Each element becomes a new ProductList. Each field is read in its own try, so a
			// missing key leaves only that field unset and the item is still added. For example,
			// {"sku":"A1","name":"X"} yields an item with sku and name but no product id or detail
			// type.
			for (int i = 0; i < mDetails_JsonArray.length(); i++) {

				mProductList = new GetOrderData.ProductList();
				// An element that is not a JSON object throws here and ends the loop. The list
				// then keeps only the items parsed before it.
				tempJsonObject = mDetails_JsonArray.getJSONObject(i);

				try {
					mProductList.setSku(tempJsonObject.getString(PARAM_SKU));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					mProductList.setName(tempJsonObject.getString(PARAM_NAME));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					mProductList.setProduct_id(tempJsonObject
							.getString(PARAM_PRODUCTID));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					mProductList.setProduct_detail_type(tempJsonObject
							.getString(PARAM_PRODUCT_DETAIL_TYPE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				mArry_ProductLists.add(mProductList);

			}
			mServerResponseVO.setData(mArry_ProductLists);
		} catch (Exception e) {
			e.printStackTrace();
			mProductList = new GetOrderData.ProductList();
			mProductList.setStatus(false);
			mProductList.setMsg("exception");

		} finally {
			// Returning from finally means this method never throws. It returns whatever was
			// collected before any failure, or the empty list when status is 0.
			return mArry_ProductLists;
		}
	}

	// Sends the request to server through HttpConnection and retuns the JSONobj else generates exception
	public JSONObject sendRequest(String mStringURL, JSONObject mOBJJSONRequest, Context context) throws Exception {
		// The reply is returned unchanged; status checks and parsing happen in the callers.
		try {

			return HttpConnector.getJSONObject(mStringURL, mOBJJSONRequest);

		} catch (MalformedURLException ex) {
			Utility.debugger("MalformedURLException");
			ex.printStackTrace();
			throw ex;
		} catch (SocketTimeoutException ste) {
			Utility.debugger("SocketTimeoutException");
			ste.printStackTrace();
			throw ste;
		} catch (IOException ex) {
			Utility.debugger("IOException");
			ex.printStackTrace();
			throw ex;
		} catch (JSONException ex) {
			Utility.debugger("JSONException");
			ex.printStackTrace();
			throw ex;
		} catch (Exception ex) {
			Utility.debugger("Exception");
			ex.printStackTrace();
			throw ex;
		}
	}
}
