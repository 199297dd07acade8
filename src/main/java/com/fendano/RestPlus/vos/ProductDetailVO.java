/*
 * Holds a product's values as strings plus its package list, each with a getter and a setter.
 */
package com.fendano.RestPlus.vos;

import java.util.ArrayList;

/**
 * A product: a line of the user's cart (as GetAllCartService reads it and cart_mst keeps it) or a
 * product of a category's page.
 */
public class ProductDetailVO {

	/**
	 * The user that the cart line belongs to.
	 */
	private String userId;
	private String productId;
	private String name;
	private String sku;
	/**
	 * Price and quantity are strings; any arithmetic needs them parsed first.
	 */
	private String price;
	private String qty;
	/**
	 * Null until setPackages is called; the getter returns the same list object the setter was
	 * given.
	 */
	private ArrayList<PackageVO> packages;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	/** The packages the product is sold in; empty when it has none. */
	public ArrayList<PackageVO> getPackages() {
		return packages;
	}

	public void setPackages(ArrayList<PackageVO> packages) {
		this.packages = packages;
	}
}
