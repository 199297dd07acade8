/*
 * config is the whole label, kept as one string and not split into amount and unit.
 */
package com.fendano.RestPlus.vos;

/**
 * One package a product is sold in (e.g. "500 g"), as the package choice list shows it.
 */
public class PackageVO {

	private String config;

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}
}
