/*
 * Logs a user in. The email, password and five UTM values are packed into a LoginUserInfo, and
 * RequestFactory turns it into the final request, which is posted to the caller's serverUrl. The
 * data object's status, msg and optional password_available are then copied into a
 * ServerResponseVO together with the whole response. Any exception from sending or parsing is
 * printed and swallowed, so callers learn the outcome only from which VO fields are set.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.LoginUserInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchLoginUserInfoService {

    /**
     * All seven arguments are Strings passed positionally to LoginUserInfo, so swapping two of
     * them, such as two UTM values, compiles without complaint.
     */
    public JSONObject generateRequestJSON(String qesUserEmail, String qesUserPassword, String qes_order_utm_source, String qes_order_utm_medium, String qes_order_utm_term, String qes_order_utm_content, String qes_order_utm_campaign) {

        LoginUserInfo mLoginUserInfo = new LoginUserInfo(qesUserEmail, qesUserPassword,qes_order_utm_source,qes_order_utm_medium,qes_order_utm_term,qes_order_utm_content,qes_order_utm_campaign);

        RequestFactory mRequestFactory = new RequestFactory();
        return mRequestFactory.getFinalRequestObject(mLoginUserInfo);
    }


    public ServerResponseVO fetchLoginUserInformation(Context mContext, String serverUrl, String qesUserEmail, String qesUserPassword, String qes_order_utm_source, String qes_order_utm_medium, String qes_order_utm_term, String qes_order_utm_content, String qes_order_utm_campaign) {

        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {

            JSONObject requestJSON = generateRequestJSON(qesUserEmail, qesUserPassword,qes_order_utm_source,qes_order_utm_medium,qes_order_utm_term,qes_order_utm_content,qes_order_utm_campaign);

            JSONObject responseJSON = sendRequest(serverUrl, requestJSON,mContext);
            Utility.debugger("jvs responseJSON fetchLoginUserInformation "+responseJSON);
            // A null response leaves the VO with nothing set, so callers cannot tell it apart from
            // a thrown failure.
            if(responseJSON!=null) {
            	// status and msg are required. If msg is missing, status is already stored but
            	// password_available and the raw data are not.
            	mServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
            	mServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // password_available is optional: has() guards the read, so its absence is not an
                // error and leaves the field unset.
                if (responseJSON.getJSONObject("data").has("password_available")) {

                    mServerResponseVO.setPasswordavailable(responseJSON.getJSONObject("data").getString("password_available"));
                }
            	 // The full response is kept so callers can read fields not copied above.
            	 mServerResponseVO.setData(responseJSON);
            	 }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mServerResponseVO;
    }


    /**
     * Every failure is logged by type and rethrown unchanged; fetchLogoutInformation's counterpart
     * here, fetchLoginUserInformation, is the layer that swallows it.
     */
    public JSONObject sendRequest(String url, JSONObject postParams,Context mContext)
            throws Exception {
        try {

            return HttpConnector.getJSONObject(url, postParams);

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
