/*
 * Both fields are private strings without accessors, so they are reached only by reflection, as a
 * JSON serialiser does.
 */
package com.fendano.RestPlus.vos;

/**
 * One product of a shopping list that is to go into the cart; it goes out as a JSON object with
 * these keys (qty, when set, overrides the request's quantity for this product).
 */
public class IndentProductAddCart {

	private String productid;
	private String qty;
}
