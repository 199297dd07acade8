/*
 * Holds the address_mst table name and its column names as string constants, so SQL and
 * ContentValues keys are spelled in one place. Nothing here creates the table or checks that these
 * columns exist.
 */
package com.fendano.RestPlus.comman.db.tabels;

public class AddressMst {

    public static final String TABLE_NAME = "address_mst";

    /**
     * ADDRESS_ID and ID are two distinct columns, address_id and id.
     */
    public static final String ADDRESS_ID = "address_id";
    public static final String ID = "id";
    public static final String USER_ID = "user_id";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String ZIPCODE = "zipcode";
    public static final String ADDRESS_ONE = "address_line_one";
    public static final String ADDRESS_TWO = "address_line_two";
    public static final String COUNTRY_ID = "country_id";
    public static final String COUNTRY_NAME = "country_name";
	public static final String REGION_ID = "region_id";
	public static final String CITY_NAME = "city_name";
	public static final String STATE_NAME = "state_name";
	public static final String CONTACT_NUMBER = "contact_number";
    public static final String MOBILE_NUMBER = "mobile_number";
	public static final String COMPANY_NAME = "company_name";
    /**
     * IS_SELECTED and IS_DEFAULT are separate columns.
     */
    public static final String IS_SELECTED = "is_selected";
    public static final String IS_DEFAULT = "is_default";
	/**
	 * Maps to column iso_code_2, while Country_Mst names its code column iso2_code, so the two
	 * tables spell this column differently.
	 */
	public static final String COUNTRY_CODE = "iso_code_2";

}
