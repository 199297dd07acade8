/*
 * Fetches order details for a supplier, product and order id from the fixed endpoint
 * AllURL.NEW_CRM1_URL plus Tags.GetOrdersDetailWebservice, and maps the JSON reply onto
 * GetOrderDetailsData with Gson. fetchGetOrdersDetail stores the context and builds the request
 * through RequestFactory. It then calls sendUrl, which first calls check_Internet. Failure is
 * reported through two public flags instead of exceptions, and null is returned in both cases.
 * sendUrl and check_Internet need mContext, which only fetchGetOrdersDetail sets, so calling them
 * first fails on a null context. The flags describe only the most recent call.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetOrdersDetailInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import org.json.JSONObject;

//Fetch OrderDetails Data for  user

public class FetchGetOrderDetailService {

    Context mContext;
    ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;

    /**
     * Set only by check_Internet, so it keeps the result of the last connectivity check.
     */
    public boolean isNetError = false;
    public boolean isOtherError = false;
    Gson mGson;

    public FetchGetOrderDetailService() {
    }

    public GetOrderDetailsData fetchGetOrdersDetail(Context context, String mStringSupplierId, String mStringProdid, String mstringOrderid) {
        mContext = context;
        JSONObject mJSONObject;
        GetOrdersDetailInfo getOrdersDetailInfo = new GetOrdersDetailInfo(mStringSupplierId, mStringProdid, mstringOrderid);
        mJSONObject = new RequestFactory().getFinalRequestObject(getOrdersDetailInfo);
        String URL = AllURL.NEW_CRM1_URL + Tags.GetOrdersDetailWebservice;
        Utility.debugger("jvs get order detail URL.." + URL);
        // The cast holds because sendUrl maps the reply onto the class of the object passed in,
        // here GetOrderDetailsData. A failed or offline call returns null.
        return (GetOrderDetailsData) sendUrl(URL, mJSONObject, new GetOrderDetailsData());
    }

    public Object sendUrl(String mStringurl, JSONObject mJsonobject, Object voObject) {
        Object object = null;

        // Cleared on every call so it reflects only this request. isNetError is refreshed
        // separately by check_Internet.
        isOtherError = false;

        // When offline, no request is made: the result is null, with isNetError true and
        // isOtherError false.
        if (check_Internet()) {
            mGson = new Gson();
            try {

                JSONObject mJsonResponse = HttpConnector.getJSONObject(mStringurl, mJsonobject);
                Utility.debugger("jvs get order detail request..." + mJsonobject);

                // voObject supplies only its class; its contents are ignored.
                object = mGson.fromJson(mJsonResponse.toString(), voObject.getClass());
                Utility.debugger("jvs get order detail responseObject..." + mJsonResponse);

            } catch (Exception e) {
                // Covers network, JSON and Gson mapping failures. A null reply also ends here,
                // through its toString call.
                isOtherError = true;
                e.printStackTrace();
            }

        }

        return object;
    }

    public boolean check_Internet() {
        mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

        // A network that is still connecting counts as available.
        if (mNetworkInfo == null || !mNetworkInfo.isConnectedOrConnecting()) {
            isNetError = true;
            return false;
        }
        isNetError = false;
        return true;
    }

}
