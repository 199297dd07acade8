/*
 * Starts a wallet top-up by posting the user's email, pay id and amount, and returns the payment
 * URL and wallet id from the reply. fetch_AddWalletMoney builds the body with generateRequestJSON
 * and sends it through sendRequest. It fills the VO only when the reply's status is 1. sendRequest
 * logs and rethrows failures, and fetch_AddWalletMoney catches them.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.AddWallet_Payment;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_AddWalletMoney {
    /**
     * amt is a boxed Double passed as is to AddWallet_Payment, which RequestFactory wraps into the
     * request body.
     */
    public JSONObject generateRequestJSON(String email,String pay_id,Double amt)
    {
        RequestFactory requestFactory = new RequestFactory();
        AddWallet_Payment walletInfo = new AddWallet_Payment(email,pay_id,amt);
        return requestFactory.getFinalRequestObject(walletInfo);

    }

    public ServerResponseVO fetch_AddWalletMoney(Context mContext,String url,String emailId,String pay_id,Double amt)
    {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try
        {

            JSONObject requestJSON = generateRequestJSON(emailId,pay_id,amt);
            Utility.debugger("jvs get Add Wallet URL ...." + url);
            Utility.debugger("jvs get Add Wallet request...." + requestJSON);
            JSONObject responseJSON = sendRequest(url, requestJSON, mContext);
            Utility.debugger("jvs get AddLater responseJSON..."+responseJSON);
            if(responseJSON != null)
            {
                // For any other status, such as 0, nothing is set, not even the status, so an
                // unset status marks both a refused request and a failed call. With status 1,
                // details.url and details.wallet_id are both required.
                if(responseJSON.getJSONObject("data").getString("status").equalsIgnoreCase("1"))
                {
                    serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                    JSONObject details = responseJSON.getJSONObject("data").getJSONObject("details");
                    serverResponseVO.setUrl(details.getString("url"));
                    // The wallet id is stored as the order id, and the URL is stored twice: as url
                    // and as data.
                    serverResponseVO.setOrder_id(details.getString("wallet_id"));
                    serverResponseVO.setData(details.getString("url"));
                }
            }
        } catch (Exception e)
        {
            // Connector failures and missing keys end here; the VO may hold the status without the
            // URL if details is incomplete.
            e.printStackTrace();

        }

        return serverResponseVO;

    }

    /**
     * Posts the body and returns the parsed reply. Each catch logs the exception kind and rethrows
     * it unchanged, with the IOException subclasses listed before IOException as Java requires.
     */
    public JSONObject sendRequest(String url, JSONObject jsonRequest, Context mContext) throws Exception
    {

        try
        {

            return HttpConnector.getJSONObject(url, jsonRequest);
        } catch (MalformedURLException ex)
        {
            Utility.debugger("MalformedURLException");
            ex.printStackTrace();
            throw ex;
        } catch (SocketTimeoutException ex)
        {
            Utility.debugger("SocketTimeoutException");
            ex.printStackTrace();
            throw ex;

        } catch (IOException ex)
        {
            Utility.debugger("IOException");
            ex.printStackTrace();
            throw ex;
        } catch (JSONException ex)
        {
            Utility.debugger("JSONException");
            ex.printStackTrace();
            throw ex;
        } catch (Exception ex)
        {
            Utility.debugger("Exception");
            ex.printStackTrace();
            throw ex;
        }
    }
}
