/*
 * Fetches one page of brands for a category from a caller-supplied URL and turns the reply into a
 * list of BrandVO. generateRequestJson packs user id, category id, page, limit and sort order into
 * a BrandInfoNew, and RequestFactory turns it into JSON. fetchBrandResult sends it and checks the
 * status under "data". Only when that status is "1" does it call parseSearchData to read the
 * "details" array. The result carries either the brand list with status "1", or status "0" when
 * the server refuses or no brands were parsed. Exceptions are caught and the method always returns
 * an object.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.BrandInfoNew;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.BrandVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandResultNew {

    /**
     * Top-level keys of the reply. fetchBrandResult and parseSearchData both read through these
     * constants, so changing one affects both methods.
     */
    public static final String PARAM_DATA = "data";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_MSG = "msg";

    /**
     * Keys read from each element of the "details" array.
     */
    public static final String PARAM_DETAILS = "details";
    public static final String PARAM_ID = "id";
    public static final String PARAM_LOGO = "logo";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_CATEGORY_ID = "categoryid";

    public JSONObject generateRequestJson(String mUserId, String mCategoryId, String mPage, String mLimit, String mSortOrder) {
        // Create request object
        BrandInfoNew mBrandInfoNew = new BrandInfoNew(mUserId, mCategoryId, mPage, mLimit, mSortOrder);

        // Obtain the final request object
        RequestFactory mRequestFactory = new RequestFactory();
        return mRequestFactory.getFinalRequestObject(mBrandInfoNew);
    }

    public ServerResponseVO fetchBrandResult(Context context, String mUrl, String mUserId, String mCategoryId, String mPage, String mLimit, String mSortOrder) {
        // Starts empty and non-null. The catch and finally below ensure a value is always
        // returned.
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJson(mUserId, mCategoryId, mPage, mLimit, mSortOrder);
            Utility.debugger("jvs fetchBrandResult URL...." + mUrl);
            JSONObject jsonObject = sendRequest(mUrl, requestJSON, context);
            // Logged after the send, so a request that fails to send is never written to the log
            // here.
            Utility.debugger("jvs fetchBrandResult request...." + requestJSON);
            if (jsonObject != null) {
                String status = jsonObject.getJSONObject(PARAM_DATA).getString(PARAM_STATUS);
                // For example, a status of "1" leads to parsing, while "0" or any other value
                // gives status "0" with no message.
                if (status.equalsIgnoreCase("1")) {
                    Utility.debugger("jvs fetchBrandResult response...." + jsonObject);
                    ArrayList<BrandVO> mBrandVO = parseSearchData(context, jsonObject);
                    // parseSearchData returns an empty list, not null, when "details" is missing
                    // or parsing fails early. This branch therefore covers both an empty brand
                    // page and an unreadable one.
                    if (mBrandVO != null && mBrandVO.size() > 0) {
                        mServerResponseVO.setData(mBrandVO);
                        mServerResponseVO.setStatus("1");
                    } else {
                        mServerResponseVO.setStatus("0");
                        // Reads a string resource, so the Context must be non-null here or a
                        // NullPointerException ends in the catch below.
                        mServerResponseVO.setMsg(context.getResources().getString(R.string.error_response));
                    }
                } else {
                    // The server's own msg is not copied, so callers get status "0" with no text
                    // in this case.
                    mServerResponseVO.setStatus("0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Discards anything set before the failure, so callers see a default object rather
            // than partial data.
            mServerResponseVO = new ServerResponseVO();
        } finally {
            // Because it returns from finally, even a Throwable the catch above does not handle,
            // such as an Error, is dropped and the method still returns normally.
            return mServerResponseVO;
        }
    }

    /**
     * Returns the brands parsed before any failure. A reply without "data" or "details" yields an
     * empty list, never null.
     */
    public ArrayList<BrandVO> parseSearchData(Context mContext, JSONObject jsonObject) {
        ArrayList<BrandVO> mArrBrandVO = new ArrayList<BrandVO>();
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        try {
            JSONObject jObj = jsonObject.getJSONObject(PARAM_DATA);
            // org.json's getInt also accepts a numeric string, so "1" and 1 both become "1". A
            // non-numeric status throws to the outer catch before any brand is read.
            mServerResponseVO.setStatus(String.valueOf(jObj.getInt(PARAM_STATUS)));
            mServerResponseVO.setMsg(jObj.getString(PARAM_MSG));
            JSONArray jsonArray = jObj.getJSONArray(PARAM_DETAILS);
            for (int i = 0; i < jsonArray.length(); i++) {
                BrandVO mBrand = new BrandVO();
                // An element that is not an object throws to the outer catch, and the list
                // returned holds only the brands parsed before it.
                JSONObject mJSONObject = jsonArray.getJSONObject(i);
                // Each field has its own try, so a missing key leaves only that field unset. A
                // brand lacking "logo" still keeps its id, title and category id.
                try {
                    mBrand.setLogo_image(mJSONObject.getString(PARAM_LOGO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mBrand.setId(mJSONObject.getString(PARAM_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mBrand.setTitle(mJSONObject.getString(PARAM_TITLE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mBrand.setCategoryId(mJSONObject.getString(PARAM_CATEGORY_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every object element is added, even one where all four fields were missing.
                mArrBrandVO.add(mBrand);
            }
            mServerResponseVO.setData(mArrBrandVO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArrBrandVO;
    }

    /**
     * Each catch logs a label and rethrows the same exception. The narrower IOException subclasses
     * have to come before IOException for their labels to be used.
     */
    public JSONObject sendRequest(String url, JSONObject request,Context context) throws Exception {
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
