/*
 * Names the paymenttype_mst table and its columns as string constants.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class PaymentTypeMst {

	public static final String TABLE_NAME = "paymenttype_mst";
	public static final String  SUPPLIER_ID = "supplier_id";
	public static final String  ID = "id";
	public static final String  PARAM_JSON= "param_json";
	/**
	 * PARAM_SHIPPINGID holds the column name ship_id.
	 */
	public static final String  PARAM_SHIPPINGID= "ship_id";
}
