/*
 * An IntentService that reports a notification to the server. onCreate makes the helpers once for
 * the service instance. Each intent is then handled on the service's worker thread, one at a time:
 * it loads the stored login data, reads the notification_id extra, and calls
 * FetchReadNotificationService.readNotification with the user's id.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.gsonvo.GetNotificationData;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.vos.ServerResponseVO;

public class UpdateNotificationStatus extends IntentService {
	private ServerResponseVO serverResponseVO;
	private PostParseGet mPostParseGet;
	private GetLoginData mGetLoginData;
	private GetNotificationData mGetNotificationData;
	String mStringNotificationId = "";
	int count =0;

	public UpdateNotificationStatus()
	{
		super(UpdateNotificationStatus.class.getName());
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Built in onCreate because they need the service as a Context, which is only ready once
		// the service is created.
		mPostParseGet = new PostParseGet(UpdateNotificationStatus.this);
		mGetLoginData = new GetLoginData();
		mGetNotificationData=new GetNotificationData();
		serverResponseVO=new ServerResponseVO();


	}
	@Override
	protected void onHandleIntent(Intent intent)
	{

		// This runs outside the try, so an exception here ends the handling of this intent without
		// the printout below.
		mGetLoginData=mPostParseGet.getUserDataObj(this);
		// If the intent has no notification_id extra, getStringExtra gives null, and that null is
		// sent on as the id.
		mStringNotificationId=intent.getStringExtra("notification_id");


		Utility.debugger("jvs update notification id........."+mStringNotificationId);

		FetchReadNotificationService fetchReadNotificationService = new FetchReadNotificationService();
		try
		{
			// The user-id lookup is inside the try, so a failure while reading the login data is
			// printed instead of propagating.
			serverResponseVO = fetchReadNotificationService.readNotification(this, AllURL.NEW_CRM1_URL+ Tags.UpdateNotificationWebservice,mGetLoginData.getData().getUser().getQes_app_user_id(),mStringNotificationId);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	} 

}
