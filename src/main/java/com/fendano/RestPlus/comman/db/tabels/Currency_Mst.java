/*
 * Names the currency_mst table and its columns as string constants for currency lookups.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class Currency_Mst {

    public static final String TABLE_NAME = "currency_mst";

    public static final String CURRENCY = "currency";
    public static final String CURRENCY_NAME = "currency_name";
    public static final String BASE_CURRENCY = "base_currency";
    public static final String CURRENCY_RATE = "currency_rate";
    /**
     * Holds the column name iso2_code, the same text as Country_Mst.ISO_CODE2.
     */
    public static final String ISOCODE2 = "iso2_code";
    public static final String CURRENCY_SYMBOL = "currency_symbol";
}
