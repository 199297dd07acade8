/*
 * Names the offline_home_mst table and its columns as string constants.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class OfflineMst_Home {
	/**
	 * Unlike the other table classes, the table name constant here is TABLE_NAME_HOME.
	 */
	public static final String TABLE_NAME_HOME = "offline_home_mst";
	public static final String RESPONSE_ID = "response_id";
	public static final String PRIORITY = "priority";
	public static final String PAGE_ID = "page_id";
	public static final String QUERY_PARAMS = "query_params";
	public static final String RESPONSE = "response";
}
