/*
 * Pairs a supplier id with that supplier's payment methods as unparsed JSON text.
 */
package com.fendano.RestPlus.vos;

/**
 * A seller's payment methods as the local database keeps them: the supplier and the methods as
 * JSON text, {"payment_methods": [...]}.
 */
public class PaymentVO {

	String supplierID;
	/**
	 * The whole JSON document as one string; the methods can only be read by parsing it first.
	 */
	String paramJSON;

	public String getSupplierID() {
		return supplierID;
	}

	public void setSupplierID(String supplierID) {
		this.supplierID = supplierID;
	}

	public String getParamJSON() {
		return paramJSON;
	}

	public void setParamJSON(String paramJSON) {
		this.paramJSON = paramJSON;
	}
}
