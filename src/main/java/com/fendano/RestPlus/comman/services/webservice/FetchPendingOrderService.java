/*
 * Fetches a user's pending order details from the server and turns the JSON reply into a
 * PendingOrderVOS. PendingOrder builds the request body through RequestFactory, posts it with
 * sendRequest and hands the reply to orederPendingResponse. That parser copies order, totals and
 * shipping fields into one value object, and also rewrites the local payment-method table through
 * DBService. check_Internet reads the context stored by PendingOrder, so PendingOrder must have
 * been called first.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.PendingOrderInfo;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.comman.utils.network.HttpConnector;
import com.fendano.RestPlus.vos.PaymentVO;
import com.fendano.RestPlus.vos.PendingOrderVOS;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchPendingOrderService {

    /**
     * isNetError is set by check_Internet: true when no active connection was found, false
     * otherwise.
     */
    public boolean isNetError=false,isOtherError=false;
    /**
     * Assigned only in PendingOrder and read by check_Internet.
     */
    Context mContext;
    ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;
    Gson mGson;

    /**
     * JSON keys read from each entry of the response's "details" array; PARAM_SHIPFULLNAME through
     * PARAM_PHONE are looked up in the nested delivery address object instead of the order itself.
     */
    public static String PARAM_ORDERNO = "order_code";
    public static String PARAM_CUSTOMERDATE = "updated_date";
    public static String PARAM_CUSTOMERFNAME = "customer_firstname";
    public static String PARAM_CUSTOMERLNAME = "customer_lastname";
    public static String PARAM_ORDERSTATUS = "status";
    public static String PARAM_PAYMENTMODE = "payment_method";
    public static String PARAM_PAYMENTSTATUS = "payment_status";
    public static String PARAM_GRANDTOTAL = "grand_total";
    public static String PARAM_SUBTOTAL = "subtotal";
    public static String PARAM_SHIPPING = "shipping";
    public static String PARAM_TAX = "tax";
    public static String PARAM_DISCOUNT = "discount";
    public static String PARAM_WALLET = "wallet_amt";
    public static String PARAM_CUSTOMEREMAIL = "customer_email";
    public static String PARAM_CURRENCY="store_currency";
    public static String PARAM_DELIVERYTYPE="delivery_type";
    public static String PARAM_SHIPPINGMETHOD="shipping_method";
    public static String PARAM_DELIVERYADDRESS="delivery_address";
    public static String PARAM_SHIPFULLNAME="ship_fullname";
    public static String PARAM_ADDRESS="ship_address";
    public static String PARAM_COUNTRY="ship_country";
    public static String PARAM_STATE="ship_state";
    public static String PARAM_CITY="ship_city";
    public static String PARAM_ZIPCODE="ship_zipcode";
    public static String PARAM_PHONE="ship_phone";
    public static String PARAM_ITEMLIST="item_list";
    public static String PARAM_DETAILS="details";
    public static String PARAM_SELLER_PAYMENT_METHODS = "seller_payment_methods";

    public static String PARAM_PRODUCTASTRING="attribute_string";
    public static String PARAM_PRODUCTQTY="qty";
    public static String PARAM_PRODUCTPRICE="price";
    public static String PARAM_PRODUCTID="product_id";
    public static String PARAM_PRODUCTTYPE="product_type";

    /**
     * Returns the parsed order, or null when the request throws or yields no response, since any
     * exception here is caught and leaves mPendingOrderVOS unassigned.
     */
    public PendingOrderVOS PendingOrder(Context context, String userId, String userEmail, String pageId){

        mContext = context;

        PendingOrderInfo requestObj = new PendingOrderInfo(userId,userEmail,pageId);

        RequestFactory rf = new RequestFactory();
        JSONObject requestParams = rf.getFinalRequestObject(requestObj);

        JSONObject response=null;
        PendingOrderVOS mPendingOrderVOS =null;

        try {

                Utility.debugger("dbg Pending URL....." + AllURL.NEW_CRM1_URL + Tags.GetPendingOrderDetails);
                Utility.debugger("dbg Pending Request....." + requestParams.toString());

                // The endpoint is the base CRM URL with the pending-order tag appended; exceptions
                // from sendRequest are logged there and rethrown to the catch below.
                response = sendRequest(AllURL.NEW_CRM1_URL + Tags.GetPendingOrderDetails, requestParams);

                // A null response makes this toString throw, which ends the method with a null
                // result.
                Utility.debugger("dbg Pending response....." + response.toString());


                mPendingOrderVOS = orederPendingResponse(context, response);

                // Keeps the raw reply text on the value object alongside the parsed fields.
                mPendingOrderVOS.setResponse(response.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mPendingOrderVOS;
    }

    // Posts the request JSON to the given URL and returns the server response
    public JSONObject sendRequest(String URL, JSONObject requestJSON) throws Exception {
        JSONObject jsonObject = null;
        try {

            jsonObject = HttpConnector.getJSONObject(URL, requestJSON);


        } catch (Exception e) {

            e.printStackTrace();

            throw e;
        }



        return jsonObject;
    }

    /**
     * Never returns null: the value object is created first and every failure inside is caught, so
     * a broken reply yields an object with only the fields read before the failure.
     */
    public PendingOrderVOS orederPendingResponse(Context context,
                                                 JSONObject response) {

        PendingOrderVOS mPendingOrderVOS = new PendingOrderVOS();
        JSONArray mJsonArrayItemList = new JSONArray();

        try {

            // A missing "data" object or a non-integer "status" throws to the outer catch before
            // anything is set, returning an empty object.
            JSONObject mResponceJsonObject = response.getJSONObject("data");


            String status=String.valueOf(mResponceJsonObject.getInt("status"));
            String msg=mResponceJsonObject.getString("msg");

            mPendingOrderVOS.setStatus(status);
            mPendingOrderVOS.setMsg(msg);

            JSONArray mDetailsJsonArray = mResponceJsonObject.getJSONArray(PARAM_DETAILS);

            // Every iteration writes into the same value object, so with several orders the fields
            // end up holding the last order's values; an empty details array leaves only status
            // and msg set.
            for (int k = 0; k < mDetailsJsonArray.length(); k++) {

                JSONObject mOrderJsonObject = mDetailsJsonArray.getJSONObject(k);
                // These two lookups sit outside the per-field try blocks, so an order without a
                // delivery address or item list throws to the outer catch and stops the loop.
                JSONObject mObjectDelivery = mOrderJsonObject.getJSONObject(PARAM_DELIVERYADDRESS);
                mJsonArrayItemList=mOrderJsonObject.getJSONArray(PARAM_ITEMLIST);

                // Each field has its own try so a missing or mistyped key only skips that one
                // field and the rest of the order is still read.
                try {

                    mPendingOrderVOS.setOrderNo(mOrderJsonObject.getString(PARAM_ORDERNO));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setDate(mOrderJsonObject.getString(PARAM_CUSTOMERDATE));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    String firstname = mOrderJsonObject.getString(PARAM_CUSTOMERFNAME);
                    String lastname = mOrderJsonObject.getString(PARAM_CUSTOMERLNAME);
                    // First and last names are joined with one space, e.g. "A" and "B" give "A B";
                    // if either key is missing the name is not set at all.
                    mPendingOrderVOS.setName(firstname+" "+lastname);

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setOrderStatus(mOrderJsonObject.getString(PARAM_ORDERSTATUS));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setPaymentMode(mOrderJsonObject.getString(PARAM_PAYMENTMODE));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setPaymentStatus(mOrderJsonObject.getString(PARAM_PAYMENTSTATUS));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    // getDouble also accepts numeric strings, so a grand total sent as "12.50"
                    // parses to 12.5; a non-numeric value skips the setter.
                    mPendingOrderVOS.setMyOrderGrandTotal(mOrderJsonObject.getDouble(PARAM_GRANDTOTAL));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setMyOrderSubTotal(mOrderJsonObject.getDouble(PARAM_SUBTOTAL));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setMyOrderShippingAmount(mOrderJsonObject.getDouble(PARAM_SHIPPING));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setMyOrderTax(mOrderJsonObject.getDouble(PARAM_TAX));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setMyOrderDiscount(mOrderJsonObject.getDouble(PARAM_DISCOUNT));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    // The wallet amount is kept as the server's string, unlike the numeric totals
                    // above.
                    mPendingOrderVOS.setMyOrderWalletAmount(mOrderJsonObject.getString(PARAM_WALLET));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                /***************EXTRA PARAMS****************/

                try {

                    mPendingOrderVOS.setCustomerEmail(mOrderJsonObject.getString(PARAM_CUSTOMEREMAIL));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setStr_Currency(mOrderJsonObject.getString(PARAM_CURRENCY));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setStr_DeliveryType(mOrderJsonObject.getString(PARAM_DELIVERYTYPE));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setStr_ShippingMethod(mOrderJsonObject.getString(PARAM_SHIPPINGMETHOD));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setStr_ShipFullName(mObjectDelivery.getString(PARAM_SHIPFULLNAME));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setStr_ShipAddress(mObjectDelivery.getString(PARAM_ADDRESS));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setStr_ShipCountry(mObjectDelivery.getString(PARAM_COUNTRY));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setStr_ShipState(mObjectDelivery.getString(PARAM_STATE));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setStr_ShipCity(mObjectDelivery.getString(PARAM_CITY));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setStr_ShipZipcode(mObjectDelivery.getString(PARAM_ZIPCODE));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {

                    mPendingOrderVOS.setStr_ShipPhone(mObjectDelivery.getString(PARAM_PHONE));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {
                    // Insert PAYMENT LIST in local table

                    JSONArray jArray = mOrderJsonObject.getJSONArray(PARAM_SELLER_PAYMENT_METHODS);
                    DBService mDBService = new DBService();
                    // A non-empty seller payment list replaces the stored payment types, while an
                    // empty list clears them; a missing key throws before this point, so the table
                    // is left untouched.
                    if (jArray != null && jArray.length() > 0) {

                        // Wraps the array under one key, e.g. [m1, m2] becomes
                        // {"payment_methods":[m1, m2]}, and stores that text for the fixed
                        // supplier ID.
                        JSONObject mPaymentOjb = new JSONObject();
                        mPaymentOjb.put("payment_methods", jArray);
                        PaymentVO mPaymentVO = new PaymentVO();
                        mPaymentVO.setSupplierID(Tags.SUPPLIER_ID);
                        mPaymentVO.setParamJSON(mPaymentOjb.toString());
                        mDBService.insertPaymentTypes(context, mPaymentVO, "0", true);

                    } else {
                        mDBService.removePaymentTypes(context);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    // mJsonArrayItemList was taken from the current order at the top of the loop,
                    // so this stores that order's items.
                    mPendingOrderVOS.setJsonItemList(mJsonArrayItemList);

                } catch (Exception e) {

                    e.printStackTrace();
                }

        }
            }catch (Exception e) {
                    e.printStackTrace();
            }

            return mPendingOrderVOS;
    }

    /**
     * Reports whether the device has an active network that is connected or connecting, recording
     * the opposite in isNetError; it needs mContext from an earlier PendingOrder call.
     */
    public boolean check_Internet() {

        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

        if ((mNetworkInfo != null) && (mNetworkInfo.isConnectedOrConnecting()))
        {
            isNetError = false;
            return true;
        }

        isNetError=true;
        return false;
    }

}
