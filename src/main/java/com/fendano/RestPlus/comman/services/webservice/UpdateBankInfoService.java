/*
 * Sends a customer's bank details to the server and returns the server's answer.
 * generateRequestJSON hands the customer id, account holder, bank name, account number, IFSC code
 * and branch to UpdateBankInfo, and RequestFactory builds the final request object from it.
 * fetchbankdata posts that object through sendRequest on the calling thread and fills a
 * ServerResponseVO from the reply. Any exception along the way is printed rather than rethrown, so
 * callers always get an object back and must check whether its status was set.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.UpdateBankInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBankInfoService {

    public JSONObject generateRequestJSON(String customerId, String account_holder_name, String bankName, String accountNumber, String
            ifsc,String branchName)
    {
        RequestFactory requestFactory = new RequestFactory();
        // The six values are passed on in the same order they arrive; UpdateBankInfo receives them
        // unchanged.
        return requestFactory.getFinalRequestObject(new UpdateBankInfo(customerId,account_holder_name,bankName,accountNumber,ifsc,branchName));
    }

    public ServerResponseVO fetchbankdata(Context context, String URL,
                                     String customerId,String account_holder_name
    ,String bankName,String accountNumber,String ifsc,String branchName)
    {
        // Returned as is when the request or parsing fails, so status, msg and data can all be
        // unset.
        ServerResponseVO oVO = new ServerResponseVO();

        try
        {
            JSONObject requestJSON =generateRequestJSON(customerId,account_holder_name,bankName,accountNumber,ifsc,branchName);
            Utility.debugger("jvs Updatebank url...."+URL);
            Utility.debugger("jvs Updatebank request...."+requestJSON);
            // Blocks until HttpConnector returns or throws, so this must not be called on
            // Android's main thread.
            JSONObject responseJSON = sendRequest(URL, requestJSON, context);
            Utility.debugger("jvs Updatebank responseJSON..."+ responseJSON);
            if (responseJSON != null)
            {
                // Status and msg are read from the nested data object as strings. For
                // {"data":{"status":"1","msg":"Updated"}}, status is "1" and msg is "Updated". If
                // either key is missing, the JSONException skips setData as well.
                oVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                oVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // The full response is kept, so callers can read any further fields the server
                // returns.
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

        // The catches add a labelled debug line and a stack trace, then rethrow the same exception
        // for fetchbankdata to catch.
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
