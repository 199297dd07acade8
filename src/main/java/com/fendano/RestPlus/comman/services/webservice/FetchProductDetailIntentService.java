/*
 * Background worker that fetches one product's details and then, for users not marked with active
 * state "2", refreshes the recently viewed data. onCreate reads the supplier and group IDs from
 * shared preferences once, defaulting to empty strings. Each intent carries a SKU and product ID;
 * onHandleIntent loads the stored login data, builds a ResponseVO keyed on those values and passes
 * it with user and device details to MultiAttributeProductService.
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

public class FetchProductDetailIntentService extends IntentService {

    GetLoginData mGetLoginData;
    PostParseGet mPostParseGet;

    private String mStringGroupID = "", mStringSupplierId = "";

    private SharedPreferences mSharedPreferencesSupplier, mSharedPreferencesGroupID;

    /**
     * IntentService needs a worker name; the class name is used.
     */
    public FetchProductDetailIntentService() {
        super(FetchProductDetailIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mGetLoginData = new GetLoginData();
        mPostParseGet = new PostParseGet(this);

        mSharedPreferencesSupplier = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);

        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");

        mSharedPreferencesGroupID = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);

        mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        mGetLoginData = mPostParseGet.getUserDataObj(this);
        String mStringSku = intent.getStringExtra(Tags.INTENT_PARAM_SKU);

        String mStringProductId = intent.getStringExtra(Tags.INTENT_PARAM_PRODUCT_ID);

        ResponseVO mResponseVO = new ResponseVO();
        // Insert Data ID
        mResponseVO.setPageId("12");

        Utility.debugger("dbg detail intent mStringSku...." + mStringSku);
        Utility.debugger("dbg detail intent mStringProductId...." + mStringProductId);

        // The cache key joins supplier, SKU and product ID, e.g. supplier "S1", SKU "A", product
        // "7" give request params "S1A7" and response ID "12S1A7"; an absent extra is concatenated
        // as the text "null".
        mResponseVO.setRequestParams(mStringSupplierId + mStringSku + mStringProductId);
        mResponseVO.setResponseId("12" + mStringSupplierId + mStringSku + mStringProductId);

        // Fetch product details
        MultiAttributeProductService mProductDetailService = new MultiAttributeProductService();
        try {

            // Failures in the detail fetch are only logged, so the recently viewed step below
            // still runs.
            mProductDetailService.getProductDetailVONamePare(this,
                    mResponseVO,
                    mStringProductId,
                    mGetLoginData.getData().getUser().getQes_app_user_id(),
                    mGetLoginData.getData().getUser().getApp_user_email(),
                    mStringGroupID,
                    Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                    getString(R.string.device_type),
                    Tags.mStringGCMID,
                    true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This check sits outside any try block and reads the same login data used for the user ID
        // and email above.
        if (!mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
            StoreHomePageServiceRecentlyViewed mHomePageServiceRecentlyViewed = new StoreHomePageServiceRecentlyViewed();

            try {

                mHomePageServiceRecentlyViewed.getRecentlyViewData(this,
                        AllURL.NEW_CRM1_URL + Tags.GetHomeCountWebservice,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mStringGroupID);

            } catch (Exception e) {
                e.printStackTrace();

            }

        }

    }
}
