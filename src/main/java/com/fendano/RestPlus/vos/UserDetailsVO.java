/*
 * Holds one address's fields as strings, with a getter and setter for most of them, plus a boolean
 * status and a message that have setters only.
 */
package com.fendano.RestPlus.vos;

/**
 * One saved address of the user, as GetAllAddressService reads it from the address list.
 */
public class UserDetailsVO {

	/**
	 * status and msg can be set but not read back through a method.
	 */
	private boolean status;
	private String msg;
	private String app_user_firstname;
	private String app_user_lastname;
	/**
	 * City, state and country are kept as ids, with the state's and country's names held beside
	 * them.
	 */
	private String app_user_city_id;
	private String app_user_state_name;
	private String app_user_state_id;
	/**
	 * country_id and app_user_country_id are separate fields; only country_id has a getter.
	 */
	private String country_id;
	private String app_user_country_id;
	private String country_name;
	private String app_user_address1;
	private String app_user_address2;
	private String app_user_company_name;
	/**
	 * Held as a string, so leading zeros survive.
	 */
	private String app_user_zip_id;
	/**
	 * address_id identifies this address among the user's saved ones.
	 */
	private String address_id;
	/**
	 * is_default is a string, so code tests it as text rather than as a boolean.
	 */
	private String is_default;
	/**
	 * The mobile number is kept as a string, so a leading plus or zeros survive.
	 */
	private String app_user_mobileno;

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getApp_user_firstname() {
		return app_user_firstname;
	}

	public void setApp_user_firstname(String app_user_firstname) {
		this.app_user_firstname = app_user_firstname;
	}

	public String getApp_user_lastname() {
		return app_user_lastname;
	}

	public void setApp_user_lastname(String app_user_lastname) {
		this.app_user_lastname = app_user_lastname;
	}

	public String getApp_user_city_id() {
		return app_user_city_id;
	}

	public void setApp_user_city_id(String app_user_city_id) {
		this.app_user_city_id = app_user_city_id;
	}

	public String getApp_user_state_name() {
		return app_user_state_name;
	}

	public void setApp_user_state_name(String app_user_state_name) {
		this.app_user_state_name = app_user_state_name;
	}

	public String getApp_user_state_id() {
		return app_user_state_id;
	}

	public void setApp_user_state_id(String app_user_state_id) {
		this.app_user_state_id = app_user_state_id;
	}

	public String getCountry_id() {
		return country_id;
	}

	public void setCountry_id(String country_id) {
		this.country_id = country_id;
	}

	/**
	 * Setter only; the value set here cannot be read back by a method.
	 */
	public void setApp_user_country_id(String app_user_country_id) {
		this.app_user_country_id = app_user_country_id;
	}

	public String getCountry_name() {
		return country_name;
	}

	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}

	public String getApp_user_address1() {
		return app_user_address1;
	}

	public void setApp_user_address1(String app_user_address1) {
		this.app_user_address1 = app_user_address1;
	}

	public String getApp_user_address2() {
		return app_user_address2;
	}

	public void setApp_user_address2(String app_user_address2) {
		this.app_user_address2 = app_user_address2;
	}

	public String getApp_user_company_name() {
		return app_user_company_name;
	}

	public void setApp_user_company_name(String app_user_company_name) {
		this.app_user_company_name = app_user_company_name;
	}

	public String getApp_user_zip_id() {
		return app_user_zip_id;
	}

	public void setApp_user_zip_id(String app_user_zip_id) {
		this.app_user_zip_id = app_user_zip_id;
	}

	public String getAddress_id() {
		return address_id;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	public String getIs_default() {
		return is_default;
	}

	/**
	 * Stores the string as given, with no check on its value.
	 */
	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}

	public String getApp_user_mobileno() {
		return app_user_mobileno;
	}

	public void setApp_user_mobileno(String app_user_mobileno) {
		this.app_user_mobileno = app_user_mobileno;
	}
}
