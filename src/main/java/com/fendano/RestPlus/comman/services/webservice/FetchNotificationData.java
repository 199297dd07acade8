/*
 * A background IntentService that counts a logged-in user's unread notifications and broadcasts
 * that number. onCreate creates the helpers. onHandleIntent reads the stored login data and
 * fetches the list through FetchNotificationListService. It then sends an intent whose action and
 * extra key come from string resources.
 */
package com.fendano.RestPlus.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.services.gsonvo.GetLoginData;
import com.fendano.RestPlus.comman.services.gsonvo.GetNotificationData;
import com.fendano.RestPlus.comman.utils.Utility;

public class FetchNotificationData extends IntentService
{
	private PostParseGet mPostParseGet;
	private GetLoginData mGetLoginData;
	private GetNotificationData mGetNotificationData;

	public FetchNotificationData() 
	{
		super(FetchNotificationData.class.getName());
	
	}

	@Override
	public void onCreate() 
	{

		super.onCreate();
		mPostParseGet=new PostParseGet(this);
		mGetLoginData=new GetLoginData();
		mGetNotificationData=new GetNotificationData();
	}

	@Override
	protected void onHandleIntent(Intent intent) 
	{
		try 
		{
			mGetLoginData=mPostParseGet.getUserDataObj(this);

			// A login object whose data or user part is null throws NullPointerException here,
			// which the catch below absorbs.
			if (mGetLoginData!=null && mGetLoginData.getData().getUser().getQes_app_user_id()!=null) 
			{
				mGetNotificationData=new FetchNotificationListService().listNotification(this,mGetLoginData.getData().getUser().getQes_app_user_id());
				int noticount=0;
				Intent mIntent = new Intent();
				

				// A broadcast is sent for every list the server gave, an empty one with a count of 0.
				// With a failed list, receivers keep whatever count they last got.
				if (mGetNotificationData!=null && mGetNotificationData.getData()!=null && mGetNotificationData.getData().getDetails()!=null) 
				{
					// count the unread notifications
					for (int i = 0; i < mGetNotificationData.getData().getDetails().size(); i++) 
					{
						// is_read is compared as text; an entry with a null is_read throws, and no
						// broadcast is sent for that run.
						if (mGetNotificationData.getData().getDetails().get(i).getIs_read().equalsIgnoreCase("0"))
						{
							noticount++;
						}
					}

					Utility.debugger("jvs notification count in service......."+noticount);

					mIntent.putExtra(this.getString(R.string.notification_count), noticount);
					mIntent.setAction(this.getString(R.string.notification_action));
					this.sendBroadcast(mIntent);
				}	
			}
		}
		catch (Exception e) 
		{
			// Any failure ends this intent silently; nothing is broadcast.
			Utility.debugger("jvs Issue From User Side.......");
		}	



	}

}
