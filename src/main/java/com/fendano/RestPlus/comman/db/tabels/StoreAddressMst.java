/*
 * Names the storeaddress_mst table and its columns as string constants for store address, contact
 * and location data.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class StoreAddressMst {

    public static final String TABLE_NAME = "storeaddress_mst";
    public static final String PICKUP_ID = "pickup_id";
    public static final String REGION_ID = "region_id";
    public static final String COUNTRY_ID = "country_id";
    public static final String REGION_NAME = "region_name";
    public static final String COUNTRY_NAME = "country_name";
    public static final String STREET = "street";
    public static final String CITY = "city";
    public static final String EMAIL = "email";
    /**
     * MOBILE holds the column name telephone.
     */
    public static final String MOBILE = "telephone";
    public static final String STORE_NAME = "store_name";
    public static final String POSTCODE = "postcode";
    /**
     * The constant and the column are both spelled lattitude.
     */
    public static final String LATTITUDE = "lattitude";
    public static final String LONGITUDE = "longitude";
    /**
     * DISTANCE is its own column, distance.
     */
    public static final String DISTANCE = "distance";
}
