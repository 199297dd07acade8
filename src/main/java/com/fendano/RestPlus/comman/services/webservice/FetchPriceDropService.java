/*
 * Fetches price-drop data from a caller-supplied URL and wraps the reply in a ServerResponseVO.
 * fetchPriceDrop builds the request body through generateRequestJSON, posts it with sendRequest
 * and copies the status and message from the reply's "data" object. Network or parse failures are
 * logged and swallowed, so callers always get a response object back.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.PriceDropInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchPriceDropService {

    /**
     * Packs the ten filter and paging arguments into a PriceDropInfo and lets RequestFactory turn
     * it into the final request JSON.
     */
    public JSONObject generateRequestJSON(String supplierId,String fromID, String type, String categoryID, String maxRow, String search, String pageNum, String pageSize, String ProductId, String productIds) {

        PriceDropInfo requestObj = new PriceDropInfo(supplierId,fromID, type, categoryID, maxRow, search, pageNum, pageSize, ProductId, productIds);

        RequestFactory rf = new RequestFactory();
        JSONObject requestParams = rf.getFinalRequestObject(requestObj);

        return requestParams;
    }

    public ServerResponseVO fetchPriceDrop(Context context, String url, String supplierId, String fromID, String type, String categoryID,
                                         String maxRow, String search, String pageNum, String pageSize, String ProductId, String productIds) {

        JSONObject response=null;

        // Created before the try so the method never returns null; on failure the caller receives
        // an object with nothing set.
        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {

            JSONObject requestParams = generateRequestJSON(supplierId, fromID, type, categoryID, maxRow, search, pageNum, pageSize, ProductId, productIds);

            Utility.debugger("dbg fetchPriceDrop URL..." + url);
            Utility.debugger("dbg fetchPriceDrop request..." + requestParams);

            response = sendRequest(url, requestParams, context);

            Utility.debugger("dbg fetchPriceDrop response..." + response);

            // Status and message are both read as strings from "data"; if either is missing, the
            // exception skips setData too, leaving the object without the full reply.
            if(response!=null){

                mServerResponseVO.setStatus(response.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg(response.getJSONObject("data").getString("msg"));

                mServerResponseVO.setData(response);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mServerResponseVO;
    }

    // Posts the request JSON to the given URL and returns the server response
    public JSONObject sendRequest(String URL, JSONObject requestJSON, Context mContext) throws Exception {
        JSONObject jsonObject = null;
        // Each catch logs the exception's type name and rethrows the same exception, so callers
        // see the original failure.
        try {

            jsonObject = HttpConnector.getJSONObject(URL, requestJSON);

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
        return jsonObject;
    }
}
