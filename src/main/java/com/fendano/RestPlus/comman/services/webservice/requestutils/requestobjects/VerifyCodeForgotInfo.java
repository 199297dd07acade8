/*
 * Sends a contact string, an appz id and a push notification id as "user_email_phone", "appz_id"
 * and "push_notification_id" in a new JSON object on each generateRequest call.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for requesting a forgot-password verification code.
 */
public class VerifyCodeForgotInfo extends ParentRequestVO {

	String mStringUserEmailPhone;
	String mStringAppzId;
	String mStringPushNotificationId;

	public VerifyCodeForgotInfo(String useremailphone, String appz_id, String pushnotificationid)
	{
		this.mStringUserEmailPhone = useremailphone;
		this.mStringAppzId = appz_id;
		this.mStringPushNotificationId = pushnotificationid;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("user_email_phone", mStringUserEmailPhone);
			request.put("appz_id", mStringAppzId);
			// A null push id is left out of the body, since JSONObject.put drops null values.
			request.put("push_notification_id", mStringPushNotificationId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
