/*
 * Names the offline_mst table and its response, page and priority columns as string constants.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class OfflineMst {
	public static final String TABLE_NAME = "offline_mst";
	public static final String RESPONSE_ID = "response_id";
	public static final String PRIORITY = "priority";
	public static final String PAGE_ID = "page_id";
	public static final String QUERY_PARAMS = "query_params";
	public static final String RESPONSE = "response";
}
