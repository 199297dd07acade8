/*
 * Holds a review's type, author, title, text, rating and user and session ids. generateRequest
 * copies them into a new JSON body on each call, with keys in snake case such as user_id and
 * session_id.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for adding a product review.
 */
public class AddReviewInfo extends ParentRequestVO {

	String mStringType;
	String mStringNickname;
	String mStringEmail;
	String mStringTitle;
	String mStringText;
	String mStringRating;
	String mStringUserId;
	String mStringSessionId;

	public AddReviewInfo(String type, String nickname, String email, String title, String text,
			String rating, String userid, String sessionid)
	{
		this.mStringType = type;
		this.mStringNickname = nickname;
		this.mStringEmail = email;
		this.mStringTitle = title;
		this.mStringText = text;
		this.mStringRating = rating;
		this.mStringUserId = userid;
		this.mStringSessionId = sessionid;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("type", mStringType);
			request.put("nickname", mStringNickname);
			request.put("email", mStringEmail);
			request.put("title", mStringTitle);
			request.put("text", mStringText);
			// rating is sent as the caller's string, not as a JSON number. Any null value leaves
			// its key out, because org.json's put removes a name given null.
			request.put("rating", mStringRating);
			request.put("user_id", mStringUserId);
			request.put("session_id", mStringSessionId);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
