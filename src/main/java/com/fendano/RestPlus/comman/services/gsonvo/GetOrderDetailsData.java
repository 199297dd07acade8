/*
 * The orders reply read by Gson, with the order list and, separately, the status labels.
 * OrderDetails parcels itself by turning into JSON with Gson and reading that back. Every field
 * with a value makes the trip, including order_id and payment_status, which have no getters.
 */
package com.fendano.RestPlus.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The orders reply, {"data": {"status", "msg", "details": [order...], "order_status": [...]}}, as
 * Gson reads it: the order list (its tab titles in order_status), an order's detail, a cancel and
 * a reorder.
 */
public class GetOrderDetailsData {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String status;
		private String msg;
		private ArrayList<OrderDetails> details;
		/**
		 * A list of labels kept apart from the orders themselves.
		 */
		private ArrayList<String> order_status;

		public String getStatus() {
			return status;
		}

		public String getMsg() {
			return msg;
		}

		public ArrayList<OrderDetails> getDetails() {
			return details;
		}

		public ArrayList<String> getOrder_status() {
			return order_status;
		}
	}

	/**
	 * One order. The screens hand it on in a Bundle, parcelled as its JSON.
	 */
	public static class OrderDetails implements Parcelable {
		private String order_id;
		private String order_number;
		private String order_date;
		private String status;
		private String payment_status;
		private String grand_total;

		public String getOrder_number() {
			return order_number;
		}

		public String getOrder_date() {
			return order_date;
		}

		public String getStatus() {
			return status;
		}

		public String getGrand_total() {
			return grand_total;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The whole order goes into the Parcel as one JSON string; describeContents is 0
			// because nothing here is a file descriptor.
			dest.writeString(new Gson().toJson(this));
		}

		public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
			@Override
			public OrderDetails createFromParcel(Parcel in) {
				// Gson builds a new object from the next string in the Parcel, which must be the
				// one writeToParcel wrote.
				return new Gson().fromJson(in.readString(), OrderDetails.class);
			}

			@Override
			public OrderDetails[] newArray(int size) {
				return new OrderDetails[size];
			}
		};
	}
}
