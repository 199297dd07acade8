/*
 * Sends one new customer address to a URL chosen by the caller and reports the outcome.
 * generateRequestJSON packs fourteen string fields into an AddAddressInfo and turns it into JSON
 * through RequestFactory. addSingleAddress logs the URL and request, posts them through
 * sendRequest, and copies status, msg and the raw reply from the reply's "data" object. Only when
 * the status is "1" does it also read the id the server gave the new address. Every failure is
 * caught inside addSingleAddress, so callers always get a ServerResponseVO back and must check its
 * status.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.AddAddressInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSingleAddressService {

    public JSONObject generateRequestJSON(String customer_id, String firstname, String lastname, String address_1, String address_2,
                                           String city, String zone_id, String country_id, String postcode, String telephone,
                                           String mobile, String company, String addresstype, String adddefault) {
        // Create request object
        AddAddressInfo mAddAddressInfoObj = new AddAddressInfo(customer_id, firstname, lastname, address_1, address_2,
                city, zone_id, country_id, postcode, telephone, mobile, company, addresstype, adddefault);

        // Obtain the final request object
        RequestFactory mRequestFactory = new RequestFactory();
        // Argument order must follow AddAddressInfo's constructor exactly, because every field is
        // a plain string and a swap would not be caught.
        return mRequestFactory.getFinalRequestObject(mAddAddressInfoObj);
    }

    public ServerResponseVO addSingleAddress(Context context, String url, String customer_id, String firstname, String lastname,
                                             String address_1, String address_2, String city , String zone_id, String country_id,
                                             String postcode, String telephone, String mobile, String company, String addresstype,
                                             String adddefault) {
        // Built before the try so a failed call still returns a usable, possibly empty, object.
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(customer_id, firstname, lastname, address_1, address_2,
                    city, zone_id, country_id, postcode, telephone,
                    mobile, company, addresstype, adddefault);
            Utility.debugger("jvs addSingleAddress URL....." + url);
            Utility.debugger("jvs addSingleAddress requestJSON...." + requestJSON);
            // The endpoint comes from the caller, unlike services that build their URL from fixed
            // constants.
            JSONObject jsonObject = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs addSingleAddress responseJSON...." + jsonObject);
            // A null reply leaves the object empty, so getStatus() may then return whatever
            // ServerResponseVO starts with.
            if (jsonObject != null) {
                mServerResponseVO.setStatus(jsonObject.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg(jsonObject.getJSONObject("data").getString("msg"));
                mServerResponseVO.setData(jsonObject);
                // Compared without regard to case. For example, a status of "1" leads to reading
                // address_id, and "0" skips it.
                if(mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                    // If status is "1" but "address_id" is absent, the JSONException goes to the
                    // catch below. Status, msg and data are already set, so the result reports
                    // success without an address id.
                    mServerResponseVO.setAddress_id(jsonObject.getJSONObject("data").getString("address_id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mServerResponseVO;
    }

    /**
     * request must be non-null, because its toString runs before it is sent. A null goes to
     * the generic Exception branch and is rethrown.
     */
    public JSONObject sendRequest(String url, JSONObject request, Context context) throws Exception {
        try {
            Utility.debugger("jvs URL req" + request.toString());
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
