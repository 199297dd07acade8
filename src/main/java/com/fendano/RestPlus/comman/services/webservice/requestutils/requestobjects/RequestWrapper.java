/*
 * Calls the wrapped object's generateRequest afresh each time, so the body reflects that object at
 * call time; a null wrapped object throws NullPointerException.
 */
package com.fendano.RestPlus.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Hands the request object's JSON on as the body that is sent.
 */
public class RequestWrapper {

	ParentRequestVO mParentRequestVO;

	public RequestWrapper(ParentRequestVO pRequestVO) {
		this.mParentRequestVO = pRequestVO;
	}

	public JSONObject generateRequest() {
		return mParentRequestVO.generateRequest();
	}
}
