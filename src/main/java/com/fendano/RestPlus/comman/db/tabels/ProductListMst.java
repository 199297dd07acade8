/*
 * Names the product_mst table and its columns, plus one lookup query.
 */
package com.fendano.RestPlus.comman.db.tabels;

public interface ProductListMst {

	String TABLE_NAME = "product_mst";
	String SKU_ID = "sku_id";
	String PRODUCT_NAME = "product_name";
	String SUPPLIER_ID = "supplier_id";
	String PRODUCT_ID = "product_id";
	String PRODUCT_DETAIL_TYPE = "product_detail_type";
	String IMAGE_PATH = "image_path";
	/**
	 * Expects exactly one bound argument, the sku_id to match.
	 */
	String GET_PRODUCT = "Select * from product_mst where sku_id = ?";
}
