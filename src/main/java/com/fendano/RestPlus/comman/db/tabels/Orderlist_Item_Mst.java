/*
 * Names the orderlist_item_mst table and its columns, plus two ready SQL strings.
 */
package com.fendano.RestPlus.comman.db.tabels;

public interface Orderlist_Item_Mst {

	String TABLE_NAME = "orderlist_item_mst";
	String SKU_ID = "sku_id";
	String PRODUCT_NAME = "product_name";
	String SUPPLIER_ID = "supplier_id";
	String PRODUCT_ID = "product_id";
	String PRODUCT_DETAIL_TYPE = "product_detail_type";
	String IMAGE_PATH = "image_path";
	/**
	 * Holds the column name userid, with no underscore.
	 */
	String USER_ID = "userid";
	/**
	 * Expects exactly one bound argument, the sku_id to match.
	 */
	String GET_ORDER_LIST_PRODUCTS = "Select * from orderlist_item_mst where sku_id = ?";
	String GET_ORDER_SKUS = "Select sku_id from orderlist_item_mst";
}
