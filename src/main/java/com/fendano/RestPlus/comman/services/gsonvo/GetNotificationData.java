/*
 * The notification reply read by Gson, which matches fields to JSON keys by name.
 * DBService.insertNotifications reads getData().getDetails() and stores each Details as one
 * notification_mst row, skipping the whole reply when data or details is null.
 */
package com.fendano.RestPlus.comman.services.gsonvo;

import java.util.List;

/**
 * A notification reply, {"data": {"status", "msg", "details": [...]}}, as Gson reads it: the
 * user's notifications, one row of notification_mst each.
 */
public class GetNotificationData {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String status;
		private String msg;
		/**
		 * Null when the key is missing. An empty array gives an empty list, which still clears the
		 * stored notifications in insertNotifications.
		 */
		private List<Details> details;

		public List<Details> getDetails() {
			return details;
		}
	}

	/**
	 * Every field is a String, is_read included, and is stored unchanged in the notification_mst
	 * column of the same meaning.
	 */
	public static class Details {
		private String notification_id;
		private String user_id;
		private String supplier_id;
		private String title;
		private String message;
		private String created_date;
		private String is_read;
		private String link;

		public String getNotification_id() {
			return notification_id;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getSupplier_id() {
			return supplier_id;
		}

		public String getTitle() {
			return title;
		}

		public String getMessage() {
			return message;
		}

		public String getCreated_date() {
			return created_date;
		}

		public String getIs_read() {
			return is_read;
		}

		public String getLink() {
			return link;
		}
	}
}
