/*
 * Names the country_mst table and its columns as string constants for queries against country
 * rows.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class Country_Mst {

    public static final String TABLE_NAME = "country_mst";

    public static final String COUNTRY_ID = "country_id";
    public static final String NAME = "name";
    /**
     * ISO_CODE2 and ISO_CODE3 are distinct columns, iso2_code and iso3_code.
     */
    public static final String ISO_CODE2 = "iso2_code";
    public static final String ISO_CODE3 = "iso3_code";
    public static final String PHONENUMBER_LENGTH = "phone_number_length";
    
}
