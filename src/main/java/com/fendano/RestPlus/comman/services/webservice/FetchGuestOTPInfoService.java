/*
 * Sends a guest OTP check for an external order id, supplier, group and order id. It copies
 * status, msg, email, mobile and the "details" array from the top level of the reply into a
 * GuestVerficationResponseVO. fetchGuestOTPCheck drives the flow: generateRequestJSON builds the
 * request through RequestFactory, and sendRequest posts it through HttpConnector. The reply is
 * then logged and copied. sendRequest rethrows failures and fetchGuestOTPCheck swallows them, so a
 * VO is always returned. Unlike replies that nest fields in a "data" object, this one is read at
 * the top level.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GuestOTPCodeInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.GuestVerficationResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

//Fetch GetGuestOTPInfoService Data for  user
public class FetchGuestOTPInfoService {

    public FetchGuestOTPInfoService() {
    }

    public JSONObject generateRequestJSON(String mStringExternalOrderid, String mStringSupplierID, String mStringGroupID, String mStringOrderID) {

        // Values go to GuestOTPCodeInfo by position, so the argument order must match its
        // constructor.
        GuestOTPCodeInfo guestOTPCodeInfo = new GuestOTPCodeInfo(mStringExternalOrderid, mStringSupplierID, mStringGroupID, mStringOrderID);

        return new RequestFactory().getFinalRequestObject(guestOTPCodeInfo);
    }

    /**
     * Request server to check the guest OTP details
     */
    public GuestVerficationResponseVO fetchGuestOTPCheck(Context context, String serviceURL, String mStringExternalOrderid, String mStringSupplierID, String mStringGroupID, String mStringOrderID) {
        JSONObject requestJSONObject, responseJSONObj;
        // Created before the try so it is returned even on failure, holding only the fields set
        // before the exception.
        GuestVerficationResponseVO mServerResponseVO = new GuestVerficationResponseVO();

        try {

            requestJSONObject = generateRequestJSON(mStringExternalOrderid, mStringSupplierID, mStringGroupID, mStringOrderID);
            Utility.debugger("jvs guestOTP url...." + serviceURL);
            Utility.debugger("jvs guestOTP request...." + requestJSONObject);
            responseJSONObj = sendRequest(serviceURL, requestJSONObject, context);

            Utility.debugger("jvs guestOTP responseJSON..." + responseJSONObj);

            // A null reply returns the VO with every field unset.
            if (responseJSONObj != null) {

                // These log calls read all five keys before any setter runs. If "details" is
                // missing, getJSONArray throws and the VO gets no fields at all, even when status,
                // msg, email and mobile are present.
                Log.v("log_tag", "Status " + responseJSONObj.getString("status"));
                Log.v("log_tag", "Msg " + responseJSONObj.getString("msg"));
                Log.v("log_tag", "Email " + responseJSONObj.getString("email"));
                Log.v("log_tag", "Mobile " + responseJSONObj.getString("mobile"));
                Log.v("log_tag", "Details " + responseJSONObj.getJSONArray("details"));

                // All four string keys are required. Once the logging above has passed, they are
                // all present and these setters succeed together.
                mServerResponseVO.setStatus(responseJSONObj.getString("status"));
                mServerResponseVO.setMsg(responseJSONObj.getString("msg"));
                mServerResponseVO.setEmail(responseJSONObj.getString("email"));
                mServerResponseVO.setMobile(responseJSONObj.getString("mobile"));
                // An empty "details" array leaves the VO's details unset, while status, msg, email
                // and mobile are already set.
                if (responseJSONObj.getJSONArray("details") != null && responseJSONObj.getJSONArray("details").length() > 0) {

                    Log.v("log_tag", "Json Details Coming");

                    mServerResponseVO.setJsonArray_Details_GuestOTP(responseJSONObj.getJSONArray("details"));


                } else {

                    Log.v("log_tag", "Json Details Not Coming");
                }
            }
        } catch (Exception e) {
            // Failures are printed and swallowed; the caller gets the VO as it stood when the
            // exception happened.
            e.printStackTrace();
        }

        return mServerResponseVO;
    }

    public JSONObject sendRequest(String mStringURL, JSONObject mOBJJSONRequest, Context context) throws Exception {
        try {

            // Unlike the logging in fetchGuestOTPCheck, nothing is logged here before posting; the
            // reply is returned as HttpConnector produced it.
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
