/*
 * Fetches the about-page settings from the server. generateRequestJson wraps a GetSocialURLInfo
 * through RequestFactory, and fetchAdminDynamicData posts it with sendRequest. It then copies the
 * status, about_page, brand and manufacture flags, and the list of pages from the response's data
 * object into a ServerResponseVO. sendRequest logs the type of any failure and rethrows it.
 * fetchAdminDynamicData catches everything, so it always returns a VO, possibly only partly
 * filled.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetSocialURLInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.AboutPageVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchLeftAboutPageService {

	PostParseGet mPostParseGet;
	GetLoginData mGetLoginData;
	public static final String PARAM_BRAND_AVAILABLE = "is_brand_available";
	public static final String PARAM_MANUFACTURE_AVAILABLE = "is_manufacture_available";
	public static final String PARAM_DATA = "data";
	public static final String PARAM_STATUS = "status";
	public static final String PARAM_ABOUT_PAGES = "about_page";

	public static final String PARAM_PAGES = "pages";
	public static final String PARAM_PAGE_CONTENT = "page_content";
	public static final String PARAM_PAGE_NAME = "page_name";
	public static final String PARAM_EXTERNAL_URL = "external_url";



	public JSONObject generateRequestJson() {

		GetSocialURLInfo mGetSocialURLInfo = new GetSocialURLInfo();

		RequestFactory mRequestFactory = new RequestFactory();
		return mRequestFactory.getFinalRequestObject(mGetSocialURLInfo);
	}


	/**
	 * serverUrl is only written to the debug log; the request always goes to AllURL.NEW_CRM1_URL
	 * joined with Tags.SocialURLWebservice.
	 */
	public ServerResponseVO fetchAdminDynamicData(Context mContext, String serverUrl) {

		ServerResponseVO mServerResponseVO = new ServerResponseVO();

		try {

			JSONObject mJsonRequest = generateRequestJson();
			Utility.debugger("jvs home Dynamicategory url...."+serverUrl);
			Utility.debugger("jvs home Dynamicategory request...."+mJsonRequest);


			// sendRequest rethrows every failure, and the outer catch turns it into a returned VO
			// with nothing set.
			JSONObject mAdminDynamicData = sendRequest(AllURL.NEW_CRM1_URL + Tags.SocialURLWebservice, mJsonRequest);
			Utility.debugger("jvs home Dynamicategory response...."+mAdminDynamicData.toString());


			// All four keys are required, because getString throws if one is missing. The setters
			// run only after all four reads, so a missing manufacture flag leaves status and
			// about_page unset too.
			String status = mAdminDynamicData.getJSONObject("data").getString(PARAM_STATUS);
			String about_page = mAdminDynamicData.getJSONObject("data").getString(PARAM_ABOUT_PAGES);
			String brand_available = mAdminDynamicData.getJSONObject("data").getString(PARAM_BRAND_AVAILABLE);
			String manufacture_available = mAdminDynamicData.getJSONObject("data").getString(PARAM_MANUFACTURE_AVAILABLE);
			mServerResponseVO.setStatus(status);
			mServerResponseVO.setAbout_page(about_page);
			mServerResponseVO.setBrandavailable(brand_available);
			mServerResponseVO.setManufactureavailable(manufacture_available);



			ArrayList<AboutPageVO> mAboutDetailsPageList=new ArrayList<AboutPageVO>();

			// A missing pages array throws here after the four flags are already stored, so the VO
			// comes back with status set but no page list.
			JSONArray pages = mAdminDynamicData.getJSONObject("data").getJSONArray(PARAM_PAGES);



			// Rows become AboutPageVO objects in array order; an empty array still yields an empty
			// list in the VO.
			for (int i = 0; i < pages.length(); i++) {
				AboutPageVO aboutPageVO = new AboutPageVO();
				JSONObject about_pagerow = pages.getJSONObject(i);

				// A missing field only leaves that field unset; the page is still added.
				try {
					aboutPageVO.setPage_content(about_pagerow.getString(PARAM_PAGE_CONTENT));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					aboutPageVO.setPage_name(about_pagerow.getString(PARAM_PAGE_NAME));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					aboutPageVO.setExternal_url(about_pagerow.getString(PARAM_EXTERNAL_URL));
				} catch (Exception e) {
					e.printStackTrace();
				}
				mAboutDetailsPageList.add(aboutPageVO);
			}


			mServerResponseVO.setData(mAboutDetailsPageList);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mServerResponseVO;
	}

	/**
	 * The narrower exceptions are caught before IOException, their superclass, as Java requires.
	 * Each branch only logs its type name and rethrows the same exception, so callers see the
	 * original failure.
	 */
	public JSONObject sendRequest(String url, JSONObject postParams)
			throws Exception {
		try {

			return  HttpConnector.getJSONObject(url, postParams);

		} catch (MalformedURLException exception) {
			Utility.debugger("MalformedURLException");
			exception.printStackTrace();
			throw exception;
		} catch (SocketTimeoutException exception) {
			Utility.debugger("SocketTimeoutException");
			exception.printStackTrace();
			throw exception;
		} catch (IOException exception) {
			Utility.debugger("IOException");
			exception.printStackTrace();
			throw exception;
		} catch (JSONException exception) {
			Utility.debugger("JSONException");
			exception.printStackTrace();
			throw exception;
		} catch (Exception exception) {
			Utility.debugger("Exception");
			exception.printStackTrace();
			throw exception;
		}

	}
}
