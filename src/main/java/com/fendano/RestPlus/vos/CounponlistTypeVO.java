/*
 * With no setters, both fields are filled only by reflection, as Gson does in TaxChargeVO2.
 */
package com.fendano.RestPlus.vos;

/**
 * One coupon offered at checkout: its code and description.
 */
public class CounponlistTypeVO {

	private String coupon_code;
	private String coupon_description;

	public String getCoupon_code() {
		return coupon_code;
	}

	public String getCoupon_description() {
		return coupon_description;
	}
}
