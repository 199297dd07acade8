/*
 * Names the search_mst table and its columns as string constants.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class Search_Mst {

    public static final String TABLE_NAME = "search_mst";
    public static final String PRODUCT_ID = "product_id";
    public static final String PARAMS = "params";
    public static final String TIME_STAMP = "time_stamp";
    public static final String SKU = "sku";
    public static final String SUPPLIER_ID = "supplier_id";
}
