/*
 * Names the homecategory_mst table and its supplier_id, id and param_json columns as string
 * constants.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class HomeCategoryMst {

		
		public static final String TABLE_NAME = "homecategory_mst";
		public static final String  SUPPLIER_ID = "supplier_id";
		public static final String  ID = "id";
		public static final String  PARAM_JSON= "param_json";
}
