package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

/**
 * Class to fetch the public IP address of the device
 * 
 */
public class FetchPublicIPAddress {

    public FetchPublicIPAddress() {
    }

    /**
     * @param cn
     * @param url
     * @return response text, or an empty string on error
     */
    public String fetchPublicIPAddress(Context cn, String url) {
        String responseText = "";
        try {
            Utility.debugger("jvs logout url.." + url);
            Log.v("log_tag", "Response " + sendRequest(url, cn).toString());
            responseText = sendRequest(url, cn);
            Utility.debugger("jvs Logout response.." + responseText);
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("log_tag", "Error " + e.getMessage());
        }
        return responseText;
    }

    /**
     * @param url
     * @param cn
     * @return response text of a GET request to the given url
     * @throws Exception
     */
    public String sendRequest(String url, Context cn) throws Exception {
        // Each catch only logs the exception type and rethrows it, so the caller of sendRequest
        // still receives the original exception class.
        try {
            return HttpConnector.getMethodStringOnly(url);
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
