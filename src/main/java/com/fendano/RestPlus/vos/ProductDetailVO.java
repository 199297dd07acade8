package com.fendano.RestPlus.vos;

import java.util.ArrayList;

public class ProductDetailVO {

	private String product_id;
	private String sku;
	private String name;
	private String price;
	private ArrayList<PackageVO> packages;

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/** The packages the product is sold in; empty when it has none. */
	public ArrayList<PackageVO> getPackages() {
		return packages;
	}

	public void setPackages(ArrayList<PackageVO> packages) {
		this.packages = packages;
	}
}
