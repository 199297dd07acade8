/*
 * IntentService that cancels an order in the background. onCreate sets up PostParseGet and reads a
 * stored password from private shared preferences. Each incoming intent then reloads the user
 * data, and if a user is present, passes the "order_id" extra and that user's email to
 * Fetchverifypayment.cancelOrders. IntentService handles intents one at a time on a worker thread,
 * and any exception is printed and dropped.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.utils.Tags;

public class CancelOrderIntentService extends IntentService {

    /**
     * Senders must put the order id under this key. A missing extra is passed on as null.
     */
    public static final String EXTRA_REQUEST_STRING = "order_id";
    SharedPreferences mSharedPreferencesLoginEmailValue;
    String mStringPasswordLoginPref = "";
    PostParseGet mPostParseGet;
    GetLoginData mGetLoginData;

    public CancelOrderIntentService() {
        // The class name becomes the name of IntentService's worker thread.
        super(CancelOrderIntentService.class.getName());

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mGetLoginData = new GetLoginData();
        mPostParseGet = new PostParseGet(this);
        mSharedPreferencesLoginEmailValue = getSharedPreferences(
                Tags.TAG_SHARED_PREFERENCE_EMAIL, Context.MODE_PRIVATE);
        // Read once when the service is created, defaulting to "" when nothing is stored.
        mStringPasswordLoginPref = mSharedPreferencesLoginEmailValue.getString(
                Tags.TAG_PASSWORD, "");
    }

    @Override
    protected void onHandleIntent(final Intent requestIntent) {

        // Reloaded for every intent and replaces the instance made in onCreate, so each
        // cancellation uses the user data current at that moment.
        mGetLoginData = mPostParseGet.getUserDataObj(CancelOrderIntentService.this);
        if (mGetLoginData != null) {
            try {
                // Both levels are checked so that a reply without data or without a user skips the
                // cancel call instead of throwing.
                if (mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {


                    Fetchverifypayment mFetchverifypayment;
                    mFetchverifypayment = new Fetchverifypayment();
                    mFetchverifypayment.cancelOrders(this, requestIntent.getStringExtra(EXTRA_REQUEST_STRING), mGetLoginData.getData().getUser().getApp_user_email());


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
