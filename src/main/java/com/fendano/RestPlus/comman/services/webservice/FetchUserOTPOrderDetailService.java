/*
 * Asks the server to verify a user's OTP for an order and maps the reply into a ServerResponseVO.
 * verifyOTP builds the request body through generateRequestJSON, posts it through sendRequest,
 * then copies fields from the reply's "data" object. sendRequest logs and rethrows transport and
 * parse failures, and verifyOTP catches them, so callers always get a response object back.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.VerifyOrderUserOTP;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchUserOTPOrderDetailService {

    /**
     * Wraps the three values in a VerifyOrderUserOTP and lets RequestFactory produce the final
     * JSON body; none of the values is checked here.
     */
    public JSONObject generateRequestJSON(String loadorder_id, String useremail, String cookie) {
        RequestFactory requestFactory = new RequestFactory();
        VerifyOrderUserOTP verifyOrderUserOTP = new VerifyOrderUserOTP(loadorder_id, useremail, cookie);

        return requestFactory.getFinalRequestObject(verifyOrderUserOTP);
    }

    /**
     * Any failure is caught below and printed, whether it comes from the network or from a missing
     * "data", "status" or "msg" key. The caller then receives a response holding only the fields
     * set before the failure; for example, if "msg" is missing, status is set but msg and data
     * stay unset.
     */
    public ServerResponseVO verifyOTP(Context context, String finalURL, String loadorder_id, String useremail, String cookie) {
        JSONObject responseJSON = null;

        ServerResponseVO resp = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(loadorder_id, useremail, cookie);
            responseJSON = sendRequest(finalURL, requestJSON, context);

            Utility.debugger("jvs verifyOTP url...." + finalURL);
            Utility.debugger("jvs verifyOTP request...." + requestJSON);
            Utility.debugger("jvs verifyOTP response...." + responseJSON);

            // A null reply leaves resp unfilled.
            if (responseJSON != null) {
                resp.setStatus(responseJSON.getJSONObject("data").getString("status"));
                resp.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // sms_country and otp are optional and guarded by has(), so their absence does not
                // stop the mapping, unlike status and msg.
                if (responseJSON.getJSONObject("data").has("sms_country")){
                    resp.setSmscountry(responseJSON.getJSONObject("data").getString("sms_country"));
                }
                if (responseJSON.getJSONObject("data").has("otp"))
                resp.setOtp(responseJSON.getJSONObject("data").getString("otp"));
                // The whole reply, not just "data", is stored so callers can read keys this method
                // does not map.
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

        // Each handler logs the exception type and rethrows the same object, so callers see the
        // original type. MalformedURLException and SocketTimeoutException extend IOException, so
        // they must stay ahead of it or the later catches become unreachable and the code will not
        // compile.
        try
        {
            Utility.debugger("jvs URL req"+requestJSON.toString());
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
