/*
 * The sign-in reply read by Gson, which matches fields to JSON keys by name, so a renamed field
 * stops being filled. Each missing level reads as null, so callers must check data, then user,
 * step by step.
 */
package com.fendano.RestPlus.comman.services.gsonvo;

/**
 * The sign-in reply, {"data": {"status", "msg", "user": {...}}}, as Gson reads it.
 */
public class GetLoginData {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		/**
		 * Kept as text, as it appears in the reply, not parsed into a number.
		 */
		private String status;
		private String msg;
		private User user;

		public String getStatus() {
			return status;
		}

		public String getMsg() {
			return msg;
		}

		public User getUser() {
			return user;
		}
	}

	public static class User {
		/**
		 * Named like its JSON key; all user fields are Strings, is_active included.
		 */
		private String qes_app_user_id;
		private String app_user_email;
		private String is_active;
		private String group_id;

		public String getQes_app_user_id() {
			return qes_app_user_id;
		}

		public String getApp_user_email() {
			return app_user_email;
		}

		public String getIs_active() {
			return is_active;
		}

		public String getGroup_id() {
			return group_id;
		}
	}
}
