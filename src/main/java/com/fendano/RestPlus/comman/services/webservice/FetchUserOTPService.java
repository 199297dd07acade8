/*
 * Sends a user's credentials and order identifiers to the server for OTP verification and maps the
 * reply into a ServerResponseVO. verifyOTP builds the body through generateRequestJSON and posts
 * it with sendRequest. It then reads status, msg and an optional otp from the reply's "data"
 * object. Failures are rethrown by sendRequest and caught in verifyOTP, so the caller gets a
 * response object in every case.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.VerifyUserOTP;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchUserOTPService {

    /**
     * The six strings pass unchanged into VerifyUserOTP, and RequestFactory turns that object into
     * the body that is posted.
     */
    public JSONObject generateRequestJSON(String useremail, String password, String useremail_phone, String appz_id, String loadorder, String order_id) {
        RequestFactory requestFactory = new RequestFactory();
        VerifyUserOTP verifyUserOTP = new VerifyUserOTP(useremail, password, useremail_phone, appz_id, loadorder, order_id);

        return requestFactory.getFinalRequestObject(verifyUserOTP);
    }

    /**
     * Exceptions from the network or from missing required keys are printed and swallowed. resp
     * keeps whatever was set before the failure, so a caller must check the status rather than
     * expect an exception.
     */
    public ServerResponseVO verifyOTP(Context context, String finalURL, String useremail, String password, String useremail_phone, String appz_id, String loadorder, String order_id) {
        JSONObject responseJSON = null;

        ServerResponseVO resp = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(useremail, password, useremail_phone, appz_id, loadorder, order_id);
            responseJSON = sendRequest(finalURL, requestJSON, context);

            Utility.debugger("jvs verifyOTP url...." + finalURL);
            // Logs a copy, made by reparsing requestJSON's text, with "password" replaced by
            // "***". The put touches only the copy, so requestJSON itself is not changed.
            Utility.debugger("jvs verifyOTP request...." + new JSONObject(requestJSON.toString()).put("password", "***"));
            Utility.debugger("jvs verifyOTP response...." + responseJSON);

            if (responseJSON != null) {
                resp.setStatus(responseJSON.getJSONObject("data").getString("status"));
                resp.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // otp is read only when present; status and msg are required, and a missing one
                // throws before setData runs.
                if (responseJSON.getJSONObject("data").has("otp"))
                resp.setOtp(responseJSON.getJSONObject("data").getString("otp"));
                resp.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resp;
    }


    /**
     * This method is used to send the request to the servers and parse the result.
     */
    public JSONObject sendRequest(String url,JSONObject requestJSON,Context context) throws Exception{

        JSONObject values = null;

        // Catch order matters here: MalformedURLException and SocketTimeoutException extend
        // IOException, so they must come first. Every branch logs the type name and rethrows the
        // original exception.
        try
        {

            values = HttpConnector.getJSONObject(url, requestJSON);

        }catch(MalformedURLException e)
        {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        }catch(SocketTimeoutException e)
        {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        }catch(IOException e)
        {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        }catch(JSONException e)
        {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        }catch(Exception e)
        {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;

        }

        return values;
    }
}
