/*
 * Defines the single contract all request bodies share: generateRequest returns a JSONObject.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Base of every request body: each request object builds its flat JSON object here.
 */
public abstract class ParentRequestVO {

	public abstract JSONObject generateRequest();
}
