/*
 * Submits a product review and turns the server's reply into a ServerResponseVO. addReview builds
 * the request through generateRequestJSON, which wraps the eight string arguments in an
 * AddReviewInfo and lets RequestFactory produce the final JSON. It then posts that JSON through
 * sendRequest to a fixed endpoint made of AllURL.NEW_CRM1_URL plus Tags.AddReviewWebservice.
 * sendRequest logs the kind of failure and rethrows it, while addReview catches everything and
 * returns whatever the response object holds at that point.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.AddReviewInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class AddReviewService {

    public JSONObject generateRequestJSON(String type, String nickname, String email, String title, String text,
                                          String rating, String userid, String sessionid) {
        // Create request object
        AddReviewInfo mAddReviewInfoObj = new AddReviewInfo(type, nickname, email, title, text, rating, userid,
                sessionid);

        // Obtain the final request object
        RequestFactory mRequestFactory = new RequestFactory();
        // All eight parameters are strings passed by position, so swapping two of them still
        // compiles and only changes which field the server receives.
        return mRequestFactory.getFinalRequestObject(mAddReviewInfoObj);
    }

    public ServerResponseVO addReview(Context context, String type, String nickname, String email, String title, String text,
                                      String rating, String userid, String sessionid) {
        // Created before the try so the caller always gets a non-null object, holding only the
        // fields that were set before any failure.
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(type, nickname, email, title, text,
                    rating, userid, sessionid);
            Utility.debugger("jvs addReview URL " + AllURL.NEW_CRM1_URL + Tags.AddReviewWebservice);
            Utility.debugger("jvs addReview req" + requestJSON);
            JSONObject jsonObject = sendRequest(AllURL.NEW_CRM1_URL + Tags.AddReviewWebservice, requestJSON, context);
            // A null reply leaves status, msg and data unset rather than raising an error.
            if (jsonObject != null) {
                // Both values come from the nested "data" object. If "data" has a status but no
                // "msg", status is set, then getString throws and the catch returns a half-filled
                // object.
                mServerResponseVO.setStatus(jsonObject.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg(jsonObject.getJSONObject("data").getString("msg"));
                // The whole reply is kept so callers can read keys this method does not copy out.
                mServerResponseVO.setData(jsonObject);
            }
            // Runs only after parsing succeeds, so a reply that fails parsing is never logged
            // here.
            Utility.debugger("jvs addReview response...." + jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mServerResponseVO;
    }

    /**
     * Each branch logs the exception's type and rethrows the same object, so callers still see its
     * original class. The subclasses of IOException must be caught before IOException itself, or
     * the code will not compile.
     */
    public JSONObject sendRequest(String url, JSONObject request, Context context) throws Exception {
        try {
            return HttpConnector.getJSONObject(url, request);
        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
    }
}
