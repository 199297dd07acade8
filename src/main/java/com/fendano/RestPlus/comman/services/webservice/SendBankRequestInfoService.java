/*
 * Sends a customer's bank request data to the server and returns the reply. generateRequestJSON
 * passes the customer id and request string to SendRequesBanktInfo, and RequestFactory builds the
 * final request object from it. senddata posts that object through sendRequest on the calling
 * thread and fills a ServerResponseVO from the reply. Any exception is printed inside senddata, so
 * the caller only ever receives a ServerResponseVO, which may be empty.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.SendRequesBanktInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class SendBankRequestInfoService {

    public JSONObject generateRequestJSON(String mStringCustomerID,String mStringRequestData)
    {
        RequestFactory requestFactory = new RequestFactory();
        // A new RequestFactory is made per call, so no request state carries over between calls.
        return requestFactory.getFinalRequestObject(new SendRequesBanktInfo(mStringCustomerID,mStringRequestData));
    }

    public ServerResponseVO senddata(Context context, String URL,
                                     String mStringCustomerID,String mStringRequestData)
    {
        // Returned even after a failure, in which case status, msg and data are all left unset.
        ServerResponseVO oVO = new ServerResponseVO();

        try
        {
            JSONObject requestJSON =generateRequestJSON(mStringCustomerID,mStringRequestData);
                    Utility.debugger("jvs send bank url...."+URL);
            Utility.debugger("jvs send bank request...."+requestJSON);
            JSONObject responseJSON = sendRequest(URL, requestJSON, context);
            Utility.debugger("jvs send bank responseJSON..."+ responseJSON);
            if (responseJSON != null)
            {
                // For {"data":{"status":"1","msg":"Sent"}}, status becomes "1" and msg "Sent". If
                // data or either key is missing, a JSONException skips the rest of this block,
                // including setData.
                oVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                oVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // The whole response is kept, not just its data object, so callers can read fields
                // beyond status and msg.
                oVO.setData(responseJSON);

            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return oVO;
    }

    // //////////////// Send Request /////////////////////
    public JSONObject sendRequest(String url, JSONObject requestJSON,
                                  Context context) throws Exception
    {

        // The catches only label the failure in the debug log and print it before rethrowing the
        // same exception, so senddata's catch sees the original type.
        try
        {
            return HttpConnector.getJSONObject(url, requestJSON);
        } catch (final MalformedURLException e)
        {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        } catch (final SocketTimeoutException e)
        {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } catch (final IOException e)
        {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (final JSONException e)
        {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } catch (final Exception e)
        {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
    }
}
