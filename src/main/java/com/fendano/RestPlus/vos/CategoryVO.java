/*
 * A node of the category tree: getArrayListCategory holds its children, each itself a CategoryVO,
 * and getLevel holds its depth, so the tree is walked by recursing into the child lists.
 */
package com.fendano.RestPlus.vos;

import java.util.ArrayList;

/**
 * One category of the tree: its id, name, icon, depth, active flag, how a tap opens it (type)
 * and its sub-categories.
 */
public class CategoryVO {

	private String mStringCategoryId;
	private String mStringCategoryName;
	/**
	 * The active flag is kept as a string, as sent.
	 */
	private String mStringIsActive;
	private String mStringImageURLIcon;
	private String mStringType;
	/**
	 * The theme id for the category's own page.
	 */
	private String mStringThemeID_CategoryPage;
	/**
	 * An int, so a category whose level was never set reads 0.
	 */
	private int mIntLevel;
	/**
	 * Null until setArrayListCategory is called; the setter keeps the list it is given, so later
	 * changes to that list show here.
	 */
	private ArrayList<CategoryVO> mArrayListCategory;

	public String getStringCategoryId() {
		return mStringCategoryId;
	}

	public void setStringCategoryId(String categoryId) {
		this.mStringCategoryId = categoryId;
	}

	public String getStringCategoryName() {
		return mStringCategoryName;
	}

	public void setStringCategoryName(String categoryName) {
		this.mStringCategoryName = categoryName;
	}

	public String getStringIsActive() {
		return mStringIsActive;
	}

	public void setStringIsActive(String isActive) {
		this.mStringIsActive = isActive;
	}

	public String getImageURLIcon() {
		return mStringImageURLIcon;
	}

	public void setImageURLIcon(String imageURLIcon) {
		this.mStringImageURLIcon = imageURLIcon;
	}

	/** Null opens the category's page, "" has nothing to show, any other value opens its brands. */
	public String getType() {
		return mStringType;
	}

	public void setType(String type) {
		this.mStringType = type;
	}

	public String getThemeID_CategoryPage() {
		return mStringThemeID_CategoryPage;
	}

	public void setThemeID_CategoryPage(String themeID) {
		this.mStringThemeID_CategoryPage = themeID;
	}

	public int getLevel() {
		return mIntLevel;
	}

	public void setLevel(int level) {
		this.mIntLevel = level;
	}

	public ArrayList<CategoryVO> getArrayListCategory() {
		return mArrayListCategory;
	}

	public void setArrayListCategory(ArrayList<CategoryVO> arrayListCategory) {
		this.mArrayListCategory = arrayListCategory;
	}
}
