/*
 * Adds a set of selected products to the user's wishlist and reports the outcome.
 * generateRequestJSON wraps the product list together with the user, session and store ids in an
 * AddToWishlistVO, and RequestFactory turns it into JSON. addWishlist posts this JSON to a fixed
 * address made of AllURL.NEW_CRM1_URL plus Tags.AddWishlistWebservice, logs the reply, and copies
 * status, msg and the whole reply into a ServerResponseVO. Errors from sending or parsing are
 * caught in addWishlist, so the caller always receives an object, possibly with no fields set.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.AddToWishlistVO;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.ProductVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWishlistService {

    public JSONObject generateRequestJSON(ArrayList<ProductVO> select_product, String userId, String sessionId,
                                          String storeId) {
        // Create request object
        AddToWishlistVO mAddToWishlistVO = new AddToWishlistVO(select_product,userId,sessionId,storeId);

        // Obtain the final request object
        RequestFactory mRequestFactory = new RequestFactory();
        // The product list is handed to AddToWishlistVO as is, and RequestFactory decides how it
        // is serialised.
        return mRequestFactory.getFinalRequestObject(mAddToWishlistVO);
    }

    public ServerResponseVO addWishlist(Context context, ArrayList<ProductVO> select_product, String userId, String sessionId,
                                        String storeId) {
        // Allocated before the try so that the return below never yields null, even after an
        // exception.
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(select_product,userId,sessionId,storeId);
            Utility.debugger("jvs addWishlist URL " + AllURL.NEW_CRM1_URL + Tags.AddWishlistWebservice);
            // The same constant-built URL is used for the log line above and for the call, so the
            // two always match.
            JSONObject jsonObject = sendRequest(AllURL.NEW_CRM1_URL + Tags.AddWishlistWebservice, requestJSON, context);
            Utility.debugger("jvs addWishlist responseJSON " + jsonObject);
            // Without a reply, status and msg stay unset, so callers cannot tell a null reply from
            // a failed parse by status alone.
            if (jsonObject != null) {
                // Status is set before msg is read, so a reply that lacks "msg" returns with
                // status set but msg empty.
                mServerResponseVO.setStatus(jsonObject.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg(jsonObject.getJSONObject("data").getString("msg"));
                mServerResponseVO.setData(jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mServerResponseVO;
    }

    /**
     * request is logged before sending, so a null request fails in the generic Exception
     * branch. Every exception is rethrown after it is logged.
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
