/*
 * Builds the contact form body from four strings plus image data held in three shapes: a list of
 * detail strings, a list of input widgets whose text is read late, and a string map.
 * generateRequest turns these into an array, an array and a nested object.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Request body for the contact-us form with its image details.
 */
public class ContactUsInfo extends ParentRequestVO {

	String mStringUserId;
	String mStringName;
	String mStringEmail;
	String mStringSubject;
	List<String> mListImageDetails;
	/**
	 * Holds the widgets themselves, so the text sent is whatever they contain when generateRequest
	 * runs, not when this object was constructed.
	 */
	List<EditText> mListImageTypes;
	HashMap<String, String> mHashMapImageTypes;

	public ContactUsInfo(String uid, String name, String email, String subject,
			List<String> imageDetailList, List<EditText> imageTypeList,
			HashMap<String, String> imageTypeArray)
	{
		this.mStringUserId = uid;
		this.mStringName = name;
		this.mStringEmail = email;
		this.mStringSubject = subject;
		this.mListImageDetails = imageDetailList;
		this.mListImageTypes = imageTypeList;
		this.mHashMapImageTypes = imageTypeArray;
	}

	@Override
	public JSONObject generateRequest()
	{
		JSONObject request = new JSONObject();
		try
		{
			request.put("user_id", mStringUserId);
			request.put("name", mStringName);
			request.put("email", mStringEmail);
			request.put("subject", mStringSubject);
			request.put("image_details", new JSONArray(mListImageDetails));
			JSONArray imageTypes = new JSONArray();
			// With a null widget list the key is still sent, as an empty array.
			if (mListImageTypes != null) {
				for (EditText editText : mListImageTypes) {
					// Each widget's current text becomes one string element, in list order.
					imageTypes.put(editText.getText().toString());
				}
			}
			request.put("image_types", imageTypes);
			// Unlike image_types, a null map leaves image_type_array out entirely; a non-null map
			// is copied into a nested JSON object at this moment.
			if (mHashMapImageTypes != null) {
				request.put("image_type_array", new JSONObject(mHashMapImageTypes));
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return request;
	}
}
