/*
 * Names the coupan_mst table, keyed by supplier_id and id, with its data held in the param_json
 * column.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class CoupanTypeMst {

	
	public static final String TABLE_NAME = "coupan_mst";
	public static final String  SUPPLIER_ID = "supplier_id";
	public static final String  ID = "id";
	public static final String  PARAM_JSON= "param_json";
}
