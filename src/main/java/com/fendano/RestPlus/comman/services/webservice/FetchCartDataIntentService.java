/*
 * Background IntentService that replaces the local cart with the server's copy for the signed-in
 * user and then announces the change. Each intent loads the login data through PostParseGet and
 * fetches the cart with GetAllCartService. It then deletes the user's stored items for
 * Tags.SUPPLIER_ID, writes the fetched products through DBService, and broadcasts the cart_count
 * action.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.ProductDetailVO;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.util.ArrayList;

public class FetchCartDataIntentService extends IntentService {

    GetLoginData mGetLoginData;
    PostParseGet mPostParseGet;
    ServerResponseVO mServerResponseVO;
    ArrayList<ProductDetailVO> mProductLists;

    public FetchCartDataIntentService() {
        super(FetchCartDataIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mGetLoginData = new GetLoginData();
        mPostParseGet = new PostParseGet(FetchCartDataIntentService.this);
        mProductLists = new ArrayList<ProductDetailVO>();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        mGetLoginData = mPostParseGet.getUserDataObj(FetchCartDataIntentService.this);
        GetAllCartService mCartService = new GetAllCartService();
        try {
            // Without a user there is nothing to sync, so the intent ends before any network or
            // database work.
            if (mGetLoginData == null || mGetLoginData.getData() == null || mGetLoginData.getData().getUser() == null ) {
                return;
            }
            mServerResponseVO = mCartService.getAllCart(FetchCartDataIntentService.this, AllURL.NEW_CRM1_URL+ Tags.GetAllCartWebservice,mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());
            mProductLists = (ArrayList<ProductDetailVO>) mServerResponseVO.getData();
            DBService dbService = new DBService();
            // Deleting first and then adding keeps only the server's items. The broadcast comes
            // after both writes so receivers read the new count, and any exception before it skips
            // the broadcast.
            dbService.deleteAllCartItem(this,mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            dbService.addOrUpdateMultipleItemToCart(this, mProductLists);
            Intent cartCountIntent = new Intent();
            cartCountIntent.setAction(getString(R.string.cart_count));
            sendBroadcast(cartCountIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
