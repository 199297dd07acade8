/*
 * Holds one delivery day and its time slots. It is filled through setters and read through
 * getters, with no checks. The tick is a String, as in Time_Selection.
 */
package com.fendano.RestPlus.comman.deliveryslot;

import java.util.ArrayList;
import java.util.List;

/**
 * One delivery day: its name, value, display text, tick state and time slots.
 */
public class Date_Selection {

	private String dayName;
	private String dayValue;
	private String dayDisplayValue;
	/**
	 * Kept as text, not a boolean; null until set.
	 */
	private String isChecked;
	private ArrayList<Time_Selection> subCategory;

	public String getDayName() {
		return dayName;
	}

	public void setDayName(String dayName) {
		this.dayName = dayName;
	}

	public String getDayValue() {
		return dayValue;
	}

	public void setDayValue(String dayValue) {
		this.dayValue = dayValue;
	}

	public String getDayDisplayValue() {
		return dayDisplayValue;
	}

	public void setDayDisplayValue(String dayDisplayValue) {
		this.dayDisplayValue = dayDisplayValue;
	}

	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this day's slots. It is
	 * null if setSubCategory was never called.
	 */
	public List<Time_Selection> getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(ArrayList<Time_Selection> subCategory) {
		this.subCategory = subCategory;
	}
}
