/*
 * Names the notification_mst table and its columns; as interface fields these are implicitly
 * public static final.
 */
package com.fendano.RestPlus.comman.db.tabels;

public interface Notification_Mst {

	String TABLE_NAME = "notification_mst";
	String NOTIFICATION_ID = "notification_id";
	String USER_ID = "user_id";
	String SUPPLIER_ID = "supplier_id";
	String TITLE = "title";
	String MESSAGE = "message";
	String CREATED_DATE = "created_date";
	String IS_READ = "is_read";
	String LINK = "link";
	/**
	 * Selects every column of every row, with no filter or ordering.
	 */
	String GET_NOTIFICATION = "Select * from notification_mst";
}
