/*
 * Submits a seller feedback form and returns the server's status and message. feedbackSubmit packs
 * the form fields into a request object, builds the final JSON with RequestFactory and posts it
 * through sendUrl. sendUrl sends only after check_Internet finds an active network. It copies
 * data.status and data.msg into the serverAllResponse field and returns that same object, so every
 * call on an instance shares and overwrites one result. Failures set isNetError or isOtherError
 * instead of throwing.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.feedbackinfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerFeedbackSubmitStatus;

import org.json.JSONObject;

public class FetchFeedbackSubmit {
	Context mContext;
	Gson mGson;
	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;
	public boolean isNetError = false;
	public boolean isOtherError = false;
	/**
	 * Reused across calls: when a call is offline or fails, the values left by the previous call
	 * are returned unchanged.
	 */
	ServerFeedbackSubmitStatus serverAllResponse = new ServerFeedbackSubmitStatus();


	/**
	 * Method which provides the feat of Feedback submit methods of web call
	 *@param pContext
	 *            : activity context
	 * @param sellerId
	 *            : seller id
	 * @param companyname
	 *            : company name
	 * @param companyemail
	 *            : company email id
	 * @param companymblno
	 *            : company mobile number
	 * @param ipaddrs
	 *            : ip address
	 * @param msg
	 *            : message

	 *
	 */

	public ServerFeedbackSubmitStatus feedbackSubmit(Context pContext,
                                                     String sellerId, String companyname, String companyemail, String companymblno,String ipaddrs,String msg) {
		mContext = pContext;

		// Arguments follow the constructor's order, which puts msg third and the email after the
		// mobile number, unlike this method's own parameter order.
		feedbackinfo submitinfo = new feedbackinfo(sellerId, companyname, msg, companymblno, companyemail, ipaddrs);
		JSONObject mRequestObject = new RequestFactory().getFinalRequestObject(submitinfo);

		Utility.debugger("jvs feedback submit  req....." + mRequestObject.toString());
		String url = AllURL.NEW_CRM1_URL + Tags.SellerInquirySubmit;
		Utility.debugger("jvs feedback submit url....." + url);


		serverAllResponse = sendUrl(url, mRequestObject, new ServerFeedbackSubmitStatus());

		Utility.debugger("jvs feedback submit Status....."+ serverAllResponse.getStatus());
		return serverAllResponse;

	}
	public ServerFeedbackSubmitStatus sendUrl(String pUrl,JSONObject pRequestObject,Object pGsonVO) {
		isOtherError = false;

		if (check_Internet()) {
			try {
				mGson = new Gson();  
				JSONObject mResponseObject = HttpConnector.getJSONObject(pUrl,pRequestObject);
				// The parsed object is not kept, since the fields are read directly from the JSON
				// below, but a Gson parse failure still lands in the catch.
				mGson.fromJson(mResponseObject.toString(),pGsonVO.getClass());
				Utility.debugger("jvs feedback submit responseObject....." +mResponseObject.toString());

				if (mResponseObject!= null) {

					Utility.debugger("jvs feedback submit Status....." + mResponseObject.getJSONObject("data").getString("status"));

					// status is stored before msg is read. A reply with data.status but no
					// data.msg therefore keeps the new status beside the previous msg and sets
					// isOtherError.
					serverAllResponse.setStatus(mResponseObject.getJSONObject("data").getString("status"));
					serverAllResponse.setMsg(mResponseObject.getJSONObject("data").getString("msg"));

				}


			} catch (Exception e) {
				isOtherError = true;


				e.printStackTrace();
			}
		}

		return serverAllResponse;
	}

	public boolean check_Internet() {
		mConnectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if ((mNetworkInfo != null)
				&& (mNetworkInfo.isConnectedOrConnecting() == true)) {
			isNetError = false;
			return true;

		} else {

			isNetError = true;
			return false;
		}
	}


}
