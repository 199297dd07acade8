/*
 * Refreshes the locally stored wishlist in the background. onCreate sets up the login holder and
 * parser before any intent is handled. onHandleIntent, which IntentService runs on its worker
 * thread, loads the saved login data and asks GetAllWishlistService for the wishlist by user id
 * and email. A non-empty product list is then handed to DBService for storage.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderData;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.ServerResponseVO;

import java.util.ArrayList;

public class FetchWishlistDataIntentService extends IntentService {

    ServerResponseVO mServerResponseVOWishlist;
    GetLoginData mGetLoginData;
    PostParseGet mPostParseGet;
    ArrayList<GetOrderData.ProductList> mProductLists;

    @Override
    public void onCreate() {
        super.onCreate();
        mGetLoginData = new GetLoginData();
        mPostParseGet = new PostParseGet(this);
        mProductLists = new ArrayList<>();
    }

    public FetchWishlistDataIntentService() {
        super(FetchWishlistDataIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
           // Runs outside the try, so an exception thrown while reading the saved login data is
           // not caught by this method.
           mGetLoginData=mPostParseGet.getUserDataObj(this);

           GetAllWishlistService getAllWishlistService = new GetAllWishlistService();
        try {
            mServerResponseVOWishlist = getAllWishlistService.getAllWishlist(this, AllURL.NEW_CRM1_URL + Tags.GetWishlistWebservice,mGetLoginData.getData().getUser().getQes_app_user_id(),mGetLoginData.getData().getUser().getApp_user_email(),"WishList","");

            // getData is cast to an ArrayList; a value of another type throws ClassCastException,
            // which the catch below absorbs, and a null or empty list skips the database write.
            mProductLists = (ArrayList<GetOrderData.ProductList>) mServerResponseVOWishlist.getData();

            if (mProductLists != null && mProductLists.size() > 0) {
                DBService mDBService = new DBService();
                mDBService.insertAllWishlist(this, mProductLists,mGetLoginData.getData().getUser().getQes_app_user_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
