/*
 * Holds one slot's label and its tick, both plain Strings that are set and read with no checks;
 * Date_Selection keeps a list of these for each day.
 */
package com.fendano.RestPlus.comman.deliveryslot;

/**
 * One time slot of a delivery day: its label and tick state.
 */
public class Time_Selection {

	private String allTimeSlot;
	private String isChecked;

	public String getAllTimeSlot() {
		return allTimeSlot;
	}

	public void setAllTimeSlot(String allTimeSlot) {
		this.allTimeSlot = allTimeSlot;
	}

	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}
}
