/*
 * Names the cart_mst table and its columns as string constants, for building cart queries and
 * ContentValues keys. Several constant names differ from the column text they hold, so raw SQL
 * must use the values, not the constant names.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class CartItemMst {

	public static final String TABLE_NAME = "cart_mst";
	/**
	 * UID and ID are separate columns, uid and id.
	 */
	public static final String UID = "uid";
	public static final String ID = "id";

	public static final String NAME = "name";
	public static final String SKU = "sku";
	public static final String PRICE = "price";
	public static final String QTY = "qty";
	public static final String TYPE_ID = "type_id";
	public static final String IMAGE_URL = "image_url";
	public static final String ITEM_ID = "item_id";
	public static final String PRODUCT_ID = "product_id";
	public static final String MIN_QTY = "min_qty";
	public static final String AVAILABLE_STOCK = "available_stock";
	public static final String IS_CONFIGURABLE = "is_configurable";
	public static final String MAX_QTY = "max_qty";
	public static final String SPECIAL_PRICE = "special_price";
	public static final String ATTRIBUTE_OPTIONS = "attribute_options";
	/**
	 * The constant is plural but the column is attribute_lbl.
	 */
	public static final String ATTRIBUTE_LBLS = "attribute_lbl";
	public static final String DISCOUNT = "discount";
	public static final String UPC = "upc";
	public static final String UNIT_PRICE = "unit_price";
	public static final String OPTION_STRING = "option_string";
	/**
	 * Holds the column name attribute_string.
	 */
	public static final String SELECTED_ATTRIBUTE_STRING = "attribute_string";
	public static final String OPTION_TOTAL = "option_total";
	public static final String MAGENTO_ID = "magento_id";
	public static final String CART_STATUS = "cart_status";
	public static final String CART_MSG = "cart_msg";
	public static final String SUPPLIER_ID = "supplier_id";
	/**
	 * PACKAGE_DETAILS, SELECTED_PACK_ID and SELECTED_PACKAGE_PRICE are three separate columns.
	 */
	public static final String PACKAGE_DETAILS = "package_details";
	public static final String SELECTED_PACK_ID = "selected_pack_id";
	/**
	 * Holds the column name selected_pack_price.
	 */
	public static final String SELECTED_PACKAGE_PRICE = "selected_pack_price";
}
