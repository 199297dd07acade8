/*
 * Fetches the brand list for a user and parses it into BrandVO objects. fetchBrandResult builds
 * the request through generateRequestJson and RequestFactory and posts it with sendRequest. Only
 * when data.status is "1" does it pass the reply to parseSearchData, which reads data.details into
 * a list. The returned ServerResponseVO has status "1" with the list as data, or "0" on a server
 * failure or empty result. The status stays unset when the reply is null or any step throws.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetBrandInfo;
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

public class FetchBrandResult {

    public FetchBrandResult() {
        super();
    }

    /*************************** Response & Request parsing keys section ***************************/

    public static final String PARAM_STATUS = "status";
    /**
     * These are the keys parseSearchData reads; fetchBrandResult checks the status with literal
     * strings of the same value.
     */
    public static final String PARAM_MSG = "msg";
    public static final String PARAM_DATA = "data";
    public static final String PARAM_DETAILS = "details";
    public static final String PARAM_LOGO = "logo";
    public static final String PARAM_CATEGORY_ID = "categoryid";


    /******************************* Generate JSON Request section ********************************/

    public JSONObject generateRequestJson(String app_user_id, String emailid) {

        // The request is logged right away, so RequestFactory must return a non-null object or
        // this line throws.
        GetBrandInfo info = new GetBrandInfo(app_user_id, emailid);
        JSONObject mReqJson = new RequestFactory().getFinalRequestObject(info);
        Utility.debugger("jvs brand requestObject........" + mReqJson.toString());
        return mReqJson;
    }

    public ServerResponseVO fetchBrandResult(Context mContext,
                                             String mStringURL,
                                             String app_user_id,
                                             String emailid) {

        ServerResponseVO mServerBrandVO = new ServerResponseVO();

        try {
            JSONObject mJsonRequest = generateRequestJson(app_user_id , emailid);
            Utility.debugger("jvs fetchBrandResult mStringURL........" + mStringURL);

            JSONObject mJsonResponse = sendRequest(mStringURL, mJsonRequest,mContext);

            if(mJsonResponse != null) {
                // The comparison ignores case and reads the status as a string. "1" passes; "0" or
                // any other value gives status "0" with no message.
                if (mJsonResponse.getJSONObject("data").getString("status").equalsIgnoreCase("1") == true) {

                    Utility.debugger("jvs fetchBrandResult response........" + mJsonResponse);
                    ArrayList<BrandVO> brandlistData = parseSearchData(mContext, mJsonResponse);
                    // A status of "1" with no brands is still reported as a failure: status "0",
                    // with the error_response string as the message.
                    if(brandlistData != null && brandlistData.size() > 0){
                        mServerBrandVO.setData(brandlistData);
                        mServerBrandVO.setStatus("1");
                    } else {
                        mServerBrandVO.setStatus("0");
                        mServerBrandVO.setMsg(mContext.getResources().getString(R.string.error_response));
                    }

                } else {
                    mServerBrandVO.setStatus("0");
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Replaces any partly filled VO, so a thrown exception always yields a VO with nothing
            // set.
            mServerBrandVO = new ServerResponseVO();
        }

        return mServerBrandVO;
    }


    /******************************** Parser section **********************************************/
    public ArrayList<BrandVO> parseSearchData(Context mContext, JSONObject mJsonObject) {

        BrandVO mBrandVO;
        // The list is returned in every case. A missing data, status, msg or details key ends in
        // the outer catch before the loop, which gives an empty list.
        ArrayList<BrandVO> mBrandVOList = new ArrayList<BrandVO>();
        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {

            JSONObject mJsonData = mJsonObject.getJSONObject(PARAM_DATA);
            // getInt accepts a number or a numeric string; a non-numeric status throws, and the
            // method returns an empty list.
            mServerResponseVO.setStatus(String.valueOf(mJsonData.getInt(PARAM_STATUS)));
            mServerResponseVO.setMsg(mJsonData.getString(PARAM_MSG));

            JSONArray mJsondetails = mJsonData.getJSONArray(PARAM_DETAILS);

            // a broken entry stops parsing and keeps the brands read so far
            for (int i = 0; i < mJsondetails.length(); i++) {

                mBrandVO = new BrandVO();
                JSONObject mJsoncontent = mJsondetails.getJSONObject(i);


                // Logo and category are read in separate try blocks, so a brand missing one key is
                // still added with only the other field set. For {"logo":"a.png"} the entry gets
                // its logo and no category.
                try {
                    mBrandVO.setLogo_image(mJsoncontent.getString(PARAM_LOGO));
                }  catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mBrandVO.setCategoryId(mJsoncontent.getString(PARAM_CATEGORY_ID));
                }  catch (Exception e) {
                    e.printStackTrace();
                }

                mBrandVOList.add(mBrandVO);
            }
            mServerResponseVO.setData(mBrandVOList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mBrandVOList;

    }

    public JSONObject sendRequest(String url, JSONObject request,	Context mContext) throws Exception {

        try {
            Utility.debugger("jvs URL req" + request.toString());
            // The catches only log the exception type and rethrow it unchanged, leaving the
            // outcome to the catch in fetchBrandResult.
            return HttpConnector.getJSONObject(url, request);

        } catch (MalformedURLException  e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        }  catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        }  catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        }  catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        }  catch (Exception e) {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }

    }

}
