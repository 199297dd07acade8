/*
 * Posts a wallet amount request and copies the reply into a ServerResponseVO. fetwalletdata builds
 * the body with generateRequestJSON and sends it through sendRequest, which logs and rethrows any
 * failure. It then reads four required string keys from the reply's data object. Every exception
 * is caught inside fetwalletdata, so a VO is returned on each path.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.WalletAmountInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchWalletAmountInfoService

{

    /**
     * Argument order is what reaches the server: the second argument becomes the id and the fourth
     * the wallet_id. RequestFactory turns the WalletAmountInfo into the final body.
     */
    public JSONObject generateRequestJSON(String email,String id,String amount,String wallet_id)
    {
        RequestFactory requestFactory = new RequestFactory();
        WalletAmountInfo walletInfo = new WalletAmountInfo(email,id,amount,wallet_id);
        return requestFactory.getFinalRequestObject(walletInfo);

    }

    /**
     * Returns an empty VO when the connector returns null. The four reads below are all required
     * and run in order. For example, a reply lacking credit_limit still sets status, message and
     * wallet_amt_use, but leaves the credit limit and data unset.
     */
    public ServerResponseVO fetwalletdata(Context mContext, String url, String emailId,String pay_id,String order_id,String amount)
    {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try
        {

            // The order id goes out as wallet_id, the id that Fetch_AddWalletMoney reads back as
            // an order id.
            JSONObject requestJSON = generateRequestJSON(emailId, pay_id, amount, order_id);
            Utility.debugger("jvs wallet amount url...." + url);
            Utility.debugger("jvs wallet amount request...." + requestJSON);
            JSONObject responseJSON = sendRequest(url, requestJSON, mContext);
            Utility.debugger("jvs wallet amount responseJSON..." + responseJSON);
            if (responseJSON != null)
            {
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                serverResponseVO.setWallet_amt_use(responseJSON.getJSONObject("data").getString("wallet_amt_use"));
                serverResponseVO.setAvl_creditLimit(responseJSON.getJSONObject("data").getString("credit_limit"));
                // Attached only after all four keys were read.
                serverResponseVO.setData(responseJSON);
            }

        } catch (Exception e)
        {
            // Connector failures and missing keys both end here; the VO is returned as filled so
            // far.
            e.printStackTrace();

        }

        return serverResponseVO;

    }

    /**
     * Same log-and-rethrow chain as FetchViewProfileService.sendRequest, except that the request
     * body is not logged here; fetwalletdata logs it before the call.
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
