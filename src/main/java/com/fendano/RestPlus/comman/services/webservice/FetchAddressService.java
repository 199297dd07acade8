/*
 * Background IntentService that downloads the signed-in user's saved addresses and stores them in
 * the local database. Each intent reloads the login data through PostParseGet. It then asks
 * GetAllAddressService for the address list, using the user id and email from that login, and
 * hands a non-empty result to DBService.insertAllAddress.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.RestPlus.comman.db.helpers.DBService;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.ServerResponseVO;
import com.fendano.RestPlus.vos.UserDetailsVO;

import java.util.ArrayList;

public class FetchAddressService extends IntentService {

    GetLoginData mGetLoginData;
    PostParseGet mPostParseGet;
    ServerResponseVO mServerResponseVOAddress;
    ArrayList<UserDetailsVO> mAddressList;

    public FetchAddressService() {
        super(FetchAddressService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mGetLoginData = new GetLoginData();
        mPostParseGet = new PostParseGet(FetchAddressService.this);
        mAddressList = new ArrayList<>();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        mGetLoginData = mPostParseGet.getUserDataObj(FetchAddressService.this);
        GetAllAddressService mGetAllAddressService = new GetAllAddressService();
        try {
            // Runs on the IntentService worker thread. A null login chain or a null reply throws
            // here, and the intent ends in the catch with nothing stored.
            mServerResponseVOAddress = mGetAllAddressService.getAllAddress(FetchAddressService.this, AllURL.NEW_CRM1_URL+ Tags.GetAllAddressWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(),mGetLoginData.getData().getUser().getApp_user_email());
            mAddressList = (ArrayList<UserDetailsVO>) mServerResponseVOAddress.getData();
            // An empty or null list writes nothing, so the addresses already stored stay as they
            // were.
            if (mAddressList != null && mAddressList.size() > 0) {
                DBService dbService = new DBService();
                dbService.insertAllAddress(this,mAddressList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
