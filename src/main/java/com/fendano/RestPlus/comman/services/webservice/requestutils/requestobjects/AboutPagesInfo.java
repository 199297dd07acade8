/*
 * Gives the about-pages request an empty body: each generateRequest call returns a fresh
 * JSONObject with no keys.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for the about pages list; it carries no values.
 */
public class AboutPagesInfo extends ParentRequestVO {

	public AboutPagesInfo()
	{
	}

	@Override
	public JSONObject generateRequest()
	{
		return new JSONObject();
	}
}
