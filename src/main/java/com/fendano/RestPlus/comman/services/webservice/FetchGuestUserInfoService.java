/*
 * Posts a device id, device type and device token id. It reads status, qes_app_user_id, is_active,
 * group_id and msg from the reply's "data" object into a ServerResponseVO.
 * fetchGuestUserInformation drives the flow: generateRequestJSON builds the request through
 * RequestFactory, and sendRequest posts it through HttpConnector. The "data" fields are then
 * copied in a fixed order. sendRequest logs and rethrows any failure, and
 * fetchGuestUserInformation prints and swallows it. Callers therefore always receive a VO and must
 * inspect its fields to detect failure. The class keeps no state between calls.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GuestUserInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

// Fetch GuestUserInfo from the server for the guest details
public class FetchGuestUserInfoService {

    public FetchGuestUserInfoService() {
    }

    /**
     * Prepares JSONobj for sending request to server.
     *
     * @param mStringDeviceID
     * @param mStringDeviceType
     * @param mStringdeviceTokenID
     */
    public JSONObject generateRequestJSON(String mStringDeviceID,
                                          String mStringDeviceType, String mStringdeviceTokenID) {
        // Values go to GuestUserInfo by position; the argument order must match its constructor.
        GuestUserInfo guestUserInfo = new GuestUserInfo(mStringDeviceID, mStringDeviceType, mStringdeviceTokenID);

        // The request body is exactly what RequestFactory builds from the info object.
        return new RequestFactory().getFinalRequestObject(guestUserInfo);
    }

    /**
     * Request server to get Guest details when user pass deviceID DeviceType deviceTokenID authenticated user
     */
    public ServerResponseVO fetchGuestUserInformation(Context context,
                                                      String mStringServiceURL, String mStringDeviceID,
                                                      String mStringDeviceType, String mStringdeviceTokenID) {
        JSONObject requestJSONObject, responseJSONObj;
        // Created before the try so it is returned even when the request or parsing fails.
        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {

            // Request building runs inside the try, so a failure there is swallowed the same way
            // as a network failure.
            requestJSONObject = generateRequestJSON(mStringDeviceID, mStringDeviceType, mStringdeviceTokenID);
            Utility.debugger("jvs fethGuest URL..." + mStringServiceURL);
            Utility.debugger("jvs fethGuest request..." + requestJSONObject);
            responseJSONObj = sendRequest(mStringServiceURL, requestJSONObject, context);

            Utility.debugger("jvs fethGuest response..." + responseJSONObj);

            // A null reply returns the VO with no fields set.
            if (responseJSONObj != null) {
                // All five keys under "data" are required and read in this order. For example, a
                // missing "is_active" leaves status and qes_app_user_id set but group_id unset.
                mServerResponseVO.setStatus(responseJSONObj.getJSONObject("data").getString("status"));
                mServerResponseVO.setQes_app_user_id(responseJSONObj.getJSONObject("data").getString("qes_app_user_id"));
                mServerResponseVO.setIs_active(responseJSONObj.getJSONObject("data").getString("is_active"));
                mServerResponseVO.setGroup_id(responseJSONObj.getJSONObject("data").getString("group_id"));
                mServerResponseVO.setMsg(responseJSONObj.getJSONObject("data").getString("msg"));
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so the VO keeps only the fields set before the
            // exception.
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

            // The reply is returned unchanged. Any parsing of its "data" object is left to
            // fetchGuestUserInformation.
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
