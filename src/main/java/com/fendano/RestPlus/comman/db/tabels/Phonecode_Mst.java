/*
 * Names the phonecode_mst table and its columns as string constants.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class Phonecode_Mst {

    public static final String TABLE_NAME = "phonecode_mst";

    /**
     * PHONE_ID holds the plain column name id.
     */
    public static final String PHONE_ID = "id";
    public static final String NAME = "name";
    public static final String CODE2 = "code";
    public static final String CODE3 = "code3";
    public static final String PHONE_CODE = "phone_code";
}
