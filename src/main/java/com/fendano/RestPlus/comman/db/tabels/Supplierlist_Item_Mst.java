/*
 * Names the supplierlist_item_mst table and its columns; as interface fields these are implicitly
 * public static final.
 */
package com.fendano.RestPlus.comman.db.tabels;

public interface Supplierlist_Item_Mst {

	String TABLE_NAME = "supplierlist_item_mst";
	String SUPPLIER_ID = "supplier_id";
	String STORE_NAME = "store_name";
	String LOGIN_URL = "login_url";
	String CART_URL = "cart_url";
	String STORE_IMAGE = "store_image";
	String IS_APPROVED = "is_approved";
}
