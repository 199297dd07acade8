/*
 * A brand's id, title and logo, each with a getter and a setter.
 */
package com.fendano.RestPlus.vos;

/**
 * One brand of the brand grid.
 */
public class BrandVO {

	private String id;
	private String title;
	/**
	 * The logo image value as sent, kept as a string.
	 */
	private String logo_image;
	/**
	 * Set with the brand, but no getter is declared for it.
	 */
	private String categoryId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLogo_image() {
		return logo_image;
	}

	public void setLogo_image(String logo_image) {
		this.logo_image = logo_image;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
}
