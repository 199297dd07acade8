/*
 * Sends a forgot-password request built from supplier, user name, SMS number, country and group
 * ids, and copies the reply's "data" fields into a ServerResponseVO. forgotPassword drives the
 * flow. generateRequestJSON wraps the values and lets RequestFactory build the final JSON.
 * sendRequest logs it and posts it through HttpConnector, and the reply is read back. sendRequest
 * logs and rethrows every failure, and forgotPassword catches it, so callers always get a
 * ServerResponseVO, possibly with no fields set. The class keeps no state between calls.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ForgotPasswordInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

//Fetch ForgotPassword Data for attempting forgotPassword by user

public class FetchForgotPasswordService {

    public FetchForgotPasswordService() {

    }

    /**
     * Prepares JSONobj for sending request to server.
     *
     * @param mStringSupplierID
     * @param mStringUserName
     * @param mStringSmsnumber
     * @param mStringCountryID
     * @param mStringGroupID
     */

    public JSONObject generateRequestJSON(String mStringSupplierID,
                                          String mStringUserName, String mStringSmsnumber,
                                          String mStringCountryID, String mStringGroupID) {
        // Values go to ForgotPasswordInfo by position, so swapping two String arguments silently
        // swaps fields in the request.
        ForgotPasswordInfo forgotPasswordInfo = new ForgotPasswordInfo(mStringSupplierID, mStringUserName, mStringSmsnumber, mStringCountryID, mStringGroupID);

        // The request shape is whatever RequestFactory builds from the info object; this method
        // adds nothing of its own.
        return new RequestFactory().getFinalRequestObject(forgotPasswordInfo);
    }

    /**
     * Request server to get ForgotPassword details for authenticated user
     */
    public ServerResponseVO forgotPassword(Context context, String mStringURL, String mStringSupplierID, String mStringUserName, String mStringSmsnumber, String mStringCountryID, String mStringGroupID) {
        JSONObject requestJSONObject, responseJSONObj;
        // Created before the try so it is returned even when building, sending or parsing fails.
        // It then holds only the fields set before the exception.
        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {
            requestJSONObject = generateRequestJSON(mStringSupplierID, mStringUserName, mStringSmsnumber, mStringCountryID, mStringGroupID);
            Utility.debugger("jvs requestJSON forgotPassword... " + requestJSONObject);
            responseJSONObj = sendRequest(mStringURL, requestJSONObject, context);

            Utility.debugger("jvs responseJSON forgotPassword... " + responseJSONObj);
            // A null reply returns the VO with every field unset.
            if (responseJSONObj != null) {
                // "data", "status" and "msg" are required: a missing key makes getJSONObject or
                // getString throw. For example, a reply without "msg" leaves status set but msg,
                // the optional fields and data unset.
                mServerResponseVO.setStatus(responseJSONObj.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg((responseJSONObj.getJSONObject("data")
                        .getString("msg")));

                // "password_available" and "sms_country" are optional; when absent, those VO
                // fields stay untouched.
                if (responseJSONObj.getJSONObject("data").has("password_available")) {
                    mServerResponseVO.setPasswordavailable(responseJSONObj.getJSONObject("data").getString("password_available"));
                }

                if (responseJSONObj.getJSONObject("data").has("sms_country")) {
                    mServerResponseVO.setSmscountry((responseJSONObj.getJSONObject("data").getString("sms_country")));
                }

                // The whole reply, not just its "data" object, is stored so callers can read keys
                // not copied above. It is stored only after the required keys have parsed.
                mServerResponseVO.setData(responseJSONObj);
            }
        } catch (Exception e) {
            // Failures are printed and swallowed. A caller can tell them apart from a real reply
            // only by checking which VO fields are set.
            e.printStackTrace();
        }

        return mServerResponseVO;
    }

    /**
     * Sends the request to server through HttpConnection.
     *
     * @param mStringURL
     * @param mOBJJSONRequest
     */
    public JSONObject sendRequest(String mStringURL, JSONObject mOBJJSONRequest, Context context) throws Exception {
        try {
            Utility.debugger("jvs url forgotPassword... " + mStringURL);
            // The value logged here is the outgoing request object, not a response.
            Utility.debugger("jvs responseJSON forgotPassword... " + mOBJJSONRequest);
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
