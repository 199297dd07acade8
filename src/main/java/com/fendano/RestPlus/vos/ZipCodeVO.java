/*
 * Holds a zip code's city, state and country. Gson writes them in this field order, which the zip
 * code test compares as exact text.
 */
package com.fendano.RestPlus.vos;

/**
 * Where a zip code lies: its city, state and country.
 */
public class ZipCodeVO {

	private String city;
	private String state;
	private String country;

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
