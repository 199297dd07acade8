/*
 * Three strings that together identify one cached reply, each with a getter and a setter.
 */
package com.fendano.RestPlus.vos;

/**
 * Keys of a cached reply (the offline tables' query_params, response_id and page_id).
 */
public class ResponseVO {

	/**
	 * The request's parameters flattened into one string.
	 */
	private String requestParams;
	private String responseId;
	/**
	 * The page that the reply belongs to.
	 */
	private String pageId;

	public String getRequestParams() {
		return requestParams;
	}

	public void setRequestParams(String requestParams) {
		this.requestParams = requestParams;
	}

	public String getResponseId() {
		return responseId;
	}

	public void setResponseId(String responseId) {
		this.responseId = responseId;
	}

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
}
