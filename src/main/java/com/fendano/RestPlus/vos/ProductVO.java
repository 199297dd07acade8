/*
 * Holds a product's id and SKU as two strings, each with a getter and a setter, and nothing else.
 */
package com.fendano.RestPlus.vos;

/**
 * A product picked for the wishlist: its id and SKU.
 */
public class ProductVO {

	private String productId;
	private String sku;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}
}
