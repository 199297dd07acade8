/*
 * Puts the products of an indent list into the cart in one request to a caller-given URL, and
 * returns status, message and the new cart count. generateRequestJson wraps the customer id, a
 * quantity, the product list and the indent id in a GetAllIndentAddCartInfo and turns it into JSON
 * through RequestFactory. allIndentProductAddCart sends this JSON through sendRequest and reads
 * the fields under the reply's "data" object. Unlike a partial parse, any failure replaces the
 * result with a fresh empty ServerResponseVO. UpdateUI declares a one-method callback that takes
 * an untyped payload.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.GetAllIndentAddCartInfo;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.IndentProductAddCart;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AllIndentProductAddToCart {

    /**
     * Public string constants naming JSON keys, from list-level ones such as list_id and list_name
     * down to per-product ones such as productid, sku and upc.
     */
    public static final String PARAM_INDENT_ALL_PRODUCT = "all_prods";
    public static final String PARAM_INDENTLIST = "indent_list";
    public static final String PARAM_INDENT_LIST_ID = "list_id";
    public static final String PARAM_INDENT_LIST_NAME = "list_name";
    public static final String PARAM_INDENT_LIST_SLUG = "list_slug";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_UPC = "upc";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_INDENT_IS_DEFAULT = "is_default";
    public static final String PARAM_INDENT_TOTAL_COUNT = "total_count";
    public static final String PARAM_INDENT_LIST_IMAGE = "list_image";
    public static final String PARAM_PRODUCTS = "products";

    /**
     * setData takes an Object, so an implementer must cast the payload to whatever type the caller
     * passes.
     */
    public static interface UpdateUI {
        public void setData(Object data);

    }

    /**
     * Arguments reach GetAllIndentAddCartInfo in this order: customer id, quantity, product list,
     * indent id. The caller's order differs only in that the url and context come first.
     */
    public JSONObject generateRequestJson(String mCustomerId, String mQty, ArrayList<IndentProductAddCart> mIndentProductMap, String indentId) {
        // Create request object
        GetAllIndentAddCartInfo mGetAllIndentAddCartInfo = new GetAllIndentAddCartInfo(mCustomerId, mQty, mIndentProductMap,indentId);
        // Obtain the final request object
        RequestFactory mRequestFactory = new RequestFactory();
        return mRequestFactory.getFinalRequestObject(mGetAllIndentAddCartInfo);
    }

    public ServerResponseVO allIndentProductAddCart(Context mContext, String url, String customerId,
                                                    String qty, ArrayList<IndentProductAddCart> mIndentProductMap
                                                    , String indentId) {
        // Starts as a non-null object. The catch may later swap it for another fresh one.
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJson(customerId, qty, mIndentProductMap,indentId);
            Utility.debugger("jvs all Indent Product Cart url..." + url);
            Utility.debugger("jvs All Product requestJSON..." + requestJSON);
            // The url is used as given. The Context is passed on but plays no part in the HTTP
            // call shown.
            JSONObject jsonObject = sendRequest(url, requestJSON, mContext);
            Utility.debugger("jvs Add To Cart responseJSON..." + jsonObject);
            if (jsonObject != null) {
                mServerResponseVO.setStatus(jsonObject.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg(jsonObject.getJSONObject("data").getString("msg"));
                // cart_count is read after status and msg. If it is missing, the exception
                // discards those two values as well, because the catch replaces the whole object.
                mServerResponseVO.setCartCount(jsonObject.getJSONObject("data").getString("cart_count"));
                mServerResponseVO.setData(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Logged at verbose level under the tag "log_tag", in addition to the stack trace.
            Log.v("log_tag", "Error " + e.getMessage());
            // Resetting here means callers never see a partly filled result: every field comes
            // from one successful parse or none does.
            mServerResponseVO = new ServerResponseVO();
        }
        return mServerResponseVO;
    }

    /**
     * Logs the exception type and rethrows it unchanged. The specific IOException subclasses
     * precede IOException so each keeps its own label.
     */
    public JSONObject sendRequest(String url, JSONObject request,Context mContext) throws Exception {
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
