/*
 * Logs a user out by posting a LogoutInfo request built from the app user id. The reply's status,
 * msg, qes_app_user_id and is_active, plus optional guest_login and group_id, are copied into a
 * ServerResponseVO. When group_id is present it is also saved to private SharedPreferences, in the
 * Tags.TAG_GROUP_ID_WITH_GET_METHOD file under the key Tags.GROUP_ID_GET_METHOD. Exceptions from
 * sendRequest or parsing are swallowed, so callers must check the VO's fields rather than catch.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.LogoutInfo;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchLogoutInfoService {

    public JSONObject generateRequestJSON(String qesAppUserId) {

        LogoutInfo mLogoutInfo = new LogoutInfo(qesAppUserId);

        RequestFactory mRequestFactory = new RequestFactory();
        return mRequestFactory.getFinalRequestObject(mLogoutInfo);
    }


    public ServerResponseVO fetchLogoutInformation(Context mContext, String serverUrl, String qesAppUserId) {

        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {

            JSONObject requestJSON = generateRequestJSON(qesAppUserId);

            Utility.debugger("jvs logout url.."+serverUrl);
            Utility.debugger("jvs logout request.."+requestJSON);

            JSONObject responseJSON = sendRequest(serverUrl, requestJSON,mContext);

            Utility.debugger("jvs Logout response.."+responseJSON);
            // A null response skips all of this. The four fields read next are required: a missing
            // one throws before guest_login, group_id and the raw response are stored, while
            // fields set earlier stay set.
            if(responseJSON!=null) {
            	mServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));

            	mServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
            	mServerResponseVO.setQes_app_user_id(responseJSON.getJSONObject("data").getString("qes_app_user_id"));
            	mServerResponseVO.setIs_active(responseJSON.getJSONObject("data").getString("is_active"));
                if (responseJSON.getJSONObject("data").has("guest_login")) {
                    mServerResponseVO.setGuest_login(responseJSON.getJSONObject("data").getString("guest_login"));
                }

                // group_id is both put in the VO and persisted, so it is still available after
                // this VO is discarded.
                if (responseJSON.getJSONObject("data").has("group_id")) {
                    mServerResponseVO.setGroup_id(responseJSON.getJSONObject("data").getString("group_id"));
                    // Needs a non-null mContext; otherwise the NullPointerException is caught
                    // below, after group_id is already set on the VO.
                    SharedPreferences sharedPreferences = mContext.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(Tags.GROUP_ID_GET_METHOD,responseJSON.getJSONObject("data").getString("group_id"));
                    // apply writes the change to disk in the background, so the method does not
                    // wait for it.
                    editor.apply();
                }

            	 mServerResponseVO.setData(responseJSON);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mServerResponseVO;
    }


    public JSONObject sendRequest(String url, JSONObject postParams,Context mContext)
            throws Exception {
        try {
            // Logging postParams first means a null request throws here and reaches the general
            // catch branch, which rethrows it.
            Utility.debugger("jvs URL req"+ postParams.toString());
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
