/*
 * A setter-only holder; all three values, the selection mode included, are kept as the reply's
 * strings.
 */
package com.fendano.RestPlus.vos;

/**
 * The delivery-slot reply: status, msg and the selection mode ("0" whole days, else time slots).
 */
public class DeliveryResponseVO {

	private String status;
	private String msg;
	private String dateTimeSelection;

	public void setStatus(String status) {
		this.status = status;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setDateTimeSelection(String dateTimeSelection) {
		this.dateTimeSelection = dateTimeSelection;
	}
}
