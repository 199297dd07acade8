/*
 * Turns any request value object into the final JSON request body by wrapping it in a new
 * RequestWrapper and returning what that wrapper generates.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils;

import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects.RequestWrapper;

import org.json.JSONObject;

public class RequestFactory {
	public JSONObject getFinalRequestObject(ParentRequestVO pRequestVO) {
		RequestWrapper requestWrapper = new RequestWrapper(pRequestVO);
		return requestWrapper.generateRequest();
	}
}
