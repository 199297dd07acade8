/*
 * Background worker that loads one page of products for a category, with search, price range, sort
 * and product-type filters. onCreate reads the group ID from shared preferences once, defaulting
 * to an empty string. Each intent carries the filters as string extras; onHandleIntent builds a
 * ResponseVO keyed on them and calls ProductDetailServiceNew with the category search endpoint
 * plus device details.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.vos.ResponseVO;

public class FetchProductListIntentService extends IntentService {

    String mStringGroupID = "";

    private SharedPreferences mSharedPreferencesGroupID;
    GetLoginData mGetLoginData;
    PostParseGet mPostParseGet;

    public FetchProductListIntentService() {
        super(FetchProductListIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mGetLoginData = new GetLoginData();
        mPostParseGet = new PostParseGet(this);

        mSharedPreferencesGroupID = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);

        mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");
    }

    /**
     * Runs on the IntentService worker thread; every filter is read as a string extra and stays
     * null when absent.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        mGetLoginData = mPostParseGet.getUserDataObj(this);

        String mStringCategoryId = intent.getStringExtra("mStringCategoryId");

        String mStringUserID = intent.getStringExtra("mStringUserID");

        String mStringUserEmail = intent.getStringExtra("mStringUserEmail");

        String mStringSearch = intent.getStringExtra("mStringSearch");

        String mStringMinPrice = intent.getStringExtra("mStringMinPrice");

        String mStringMaxPrice = intent.getStringExtra("mStringMaxPrice");

        String mStringSortType = intent.getStringExtra("mStringSortType");

        // The page count is read from the key "mIntPageCount" as a string, so a sender must store
        // it as a string.
        String mStringPageCount = intent.getStringExtra("mIntPageCount");

        String mStringProductType = intent.getStringExtra("type");

        ResponseVO mResponseVO = new ResponseVO();
        // Insert Data ID
        mResponseVO.setPageId("12");

        Utility.debugger("dbg list intent mStringCategoryId...." + mStringCategoryId);
        Utility.debugger("dbg list intent mStringUserID...." + mStringUserID);
        Utility.debugger("dbg list intent mStringUserEmail...." + mStringUserEmail);

        mResponseVO.setRequestParams(Tags.SUPPLIER_ID + mStringCategoryId);
        // The response ID concatenates "22", the supplier ID and all the filters, so pages or
        // filter sets differ in key, e.g. category "5", search "tea", prices "1" and "9", page
        // "2", sort "asc" and group "g" give "22" + supplier + "5tea192ascg".
        mResponseVO.setResponseId("22" + Tags.SUPPLIER_ID + mStringCategoryId + mStringSearch + mStringMinPrice + mStringMaxPrice + mStringPageCount + mStringSortType + mStringGroupID);

        // Load the products of the category
        ProductDetailServiceNew mProductDetailServiceNew = new ProductDetailServiceNew();
        try {

            // The empty string fills one argument slot that this service does not take from the
            // intent; exceptions from the call are only logged.
            mProductDetailServiceNew.getCategoryProduct(mResponseVO, this,
                    AllURL.NEW_CRM1_URL + Tags.GetCategoryProductSearchWebservice,
                    mStringCategoryId,
                    mStringSearch,
                    mStringMinPrice,
                    mStringMaxPrice,
                    "",
                    mStringUserID,
                    mStringUserEmail,
                    mStringPageCount,
                    mStringSortType,
                    mStringGroupID,
                    mStringProductType,
                    Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                    getString(R.string.device_type),
                    Tags.mStringGCMID,
                    true,
                    true);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
