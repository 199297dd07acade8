/*
 * The returns of an order read by Gson, which fills fields by matching JSON key names: data holds
 * the status and the returned lines.
 */
package com.fendano.RestPlus.comman.services.gsonvo;

import java.util.ArrayList;

/**
 * The returns of an order, {"data": {"status", "msg", "details": [return...]}}, as Gson reads it.
 */
public class GetReturnDetailsData {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String status;
		private String msg;
		/**
		 * Null when the key is missing from the reply.
		 */
		private ArrayList<ReturnDetails> details;

		public String getStatus() {
			return status;
		}

		public ArrayList<ReturnDetails> getDetails() {
			return details;
		}
	}

	/** One returned line of the order and where its return stands. */
	public static class ReturnDetails {
		/**
		 * Filled by Gson from the name and return_status keys of each returned line.
		 */
		private String name;
		private String return_status;
	}
}
