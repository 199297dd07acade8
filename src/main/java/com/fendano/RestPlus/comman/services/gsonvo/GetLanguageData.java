/*
 * Holds the screens' messages in fields with English defaults. When Gson builds a GetLanguage, a
 * key present in the reply overrides its field, and a key missing from the reply leaves the
 * default in place.
 */
package com.fendano.RestPlus.comman.services.gsonvo;

/**
 * The screens' labels.
 */
public class GetLanguageData {

	/**
	 * Static, with an implicit no-argument constructor, so the field initialisers run before any
	 * values are read into it.
	 */
	public static class GetLanguage {
		private String checkinternet = "Please check your internet connection";
		private String notabletocommunicatewithserver = "Not able to communicate with the server";
		private String nodataavailable = "No data available";
		private String nodatafound = "No data found";
		private String allcategories = "All categories";
		private String entercode = "Enter code";

		public String getCheckinternet() {
			return checkinternet;
		}

		public String getNotabletocommunicatewithserver() {
			return notabletocommunicatewithserver;
		}

		public String getNodataavailable() {
			return nodataavailable;
		}

		public String getNodatafound() {
			return nodatafound;
		}

		public String getAllcategories() {
			return allcategories;
		}

		public String getEntercode() {
			return entercode;
		}
	}
}
