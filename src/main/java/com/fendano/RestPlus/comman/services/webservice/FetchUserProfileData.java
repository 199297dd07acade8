/*
 * Refreshes the stored user profile in the background. Each intent loads the saved login data,
 * asks ShowProfile for fresh data using the stored user id, and writes the result back.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;

public class FetchUserProfileData extends IntentService {

	private PostParseGet mPostParseGet;
	private GetLoginData mGetLoginData;
	public FetchUserProfileData() {
		super(FetchUserProfileData.class.getName());
		
	}
	@Override
	public void onCreate() {
		super.onCreate();

		// The helper is built here, with the service as its context, because the service needs to
		// exist before it can serve as that context.
		mPostParseGet = new PostParseGet(this);
		mGetLoginData = new GetLoginData();
	}
	@Override
	protected void onHandleIntent(Intent intent) {
		
		
			// Loads the stored user data, refreshes the profile and saves it back
			mGetLoginData = mPostParseGet.getUserDataObj(this);

			mGetLoginData = mPostParseGet.ShowProfile(mGetLoginData,mGetLoginData.getData().getUser().getQes_app_user_id());
			
			// The fresh data replaces the stored copy only when its status is "1", compared
			// without case; otherwise the stored data is kept.
			if(mGetLoginData!=null && mGetLoginData.getData()!=null){
				if(mGetLoginData.getData().getStatus().equalsIgnoreCase("1")){
							mPostParseGet.setUserDataObj(this, mGetLoginData);
					
				}
			}

		
	}
}
