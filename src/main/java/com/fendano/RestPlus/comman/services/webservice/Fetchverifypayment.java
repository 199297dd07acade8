/*
 * Posts an order ID and email to the cancel-order endpoint and parses the reply into a
 * GetOrderDetailsData with Gson. cancelOrders stores the context, builds the body and calls
 * sendUrl, which checks connectivity through check_Internet before posting. Failures come back as
 * a null result plus two public flags: isNetError when no network is active, isOtherError when the
 * call or parsing throws.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.FetchPaymentInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class Fetchverifypayment {
    Gson mGson;
    public boolean isNetError = false;
    public boolean isOtherError = false;
    ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;
    Context mContext;
    /**
     * Must run before sendUrl or check_Internet is used, since both read mContext and only this
     * method sets it.
     */
    public GetOrderDetailsData cancelOrders(Context mContext, String orderID, String email)
    {
        this.mContext = mContext;
        FetchPaymentInfo mFetchPaymentInfo = new FetchPaymentInfo(orderID, email);
        RequestFactory requestFactory = new RequestFactory();
        JSONObject finalRequestObject = requestFactory.getFinalRequestObject(mFetchPaymentInfo);
        Utility.debugger("jvs cancel order req....."+finalRequestObject.toString());
        String cancelorderUrl = AllURL.NEW_CRM1_URL + Tags.CancelOrderWebservice;
        Utility.debugger("jvs cancel order url....."+cancelorderUrl);
        return (GetOrderDetailsData) sendUrl(cancelorderUrl, finalRequestObject, new GetOrderDetailsData());
    }


    /**
     * object serves only as the Gson target type; the instance itself is discarded. isOtherError
     * is reset here and check_Internet rewrites isNetError on each call, so after a call the flags
     * describe that call alone. check_Internet runs outside the try, so its exceptions propagate.
     */
    public Object sendUrl(String cancelorderUrl, JSONObject finalRequestObject, Object object)
    {
        isOtherError = false;
        Object responseObject = null;
        if (check_Internet())
        {
            try
            {
                mGson = new Gson();

                JSONObject responce = HttpConnector.getJSONObject(cancelorderUrl, finalRequestObject);
                responseObject = mGson.fromJson(responce.toString(), object.getClass());
                Utility.debugger("jvs cancel order responseObject....."+responce.toString());
            }catch (Exception e) {
                isOtherError = true;

                e.printStackTrace();
            }
        }
        return responseObject;
    }

    /**
     * A network that is still connecting counts as available, so the request may fail afterwards
     * and set isOtherError instead.
     */
    public boolean check_Internet() {
        mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()) {
            isNetError = false;
            return true;
        } else {
            isNetError = true;
            return false;
        }
    }

}
