package com.fendano.RestPlus.comman.db.helpers;

import android.content.Context;

import com.fendano.RestPlus.comman.db.tabels.Notification_Mst;
import com.fendano.RestPlus.comman.services.gsonvo.GetNotificationData;

/**
 * The local database's insert and query methods, through SqliteDB.
 */
public class DBService {

	// addresses and currencies

	// catalogue: wishlist

	// cart

	// orders: payment types

	// notifications

	/**
	 * Replaces the stored notifications with the server's list. A null reply (offline or failed)
	 * or one without a list leaves the table as it is.
	 */
	public void insertNotifications(Context context, GetNotificationData notificationData) {
		if (notificationData == null || notificationData.getData() == null || notificationData.getData().getDetails() == null) {
			return;
		}
		SqliteDB sqliteDB = new SqliteDB(context);
		sqliteDB.open();
		sqliteDB.database.delete(Notification_Mst.TABLE_NAME, null, null);
		String[] keys = {Notification_Mst.NOTIFICATION_ID, Notification_Mst.USER_ID, Notification_Mst.SUPPLIER_ID, Notification_Mst.TITLE,
				Notification_Mst.MESSAGE, Notification_Mst.CREATED_DATE, Notification_Mst.IS_READ, Notification_Mst.LINK};
		for (GetNotificationData.Details row : notificationData.getData().getDetails()) {
			sqliteDB.insert(keys, new String[]{row.getNotification_id(), row.getUser_id(), row.getSupplier_id(), row.getTitle(),
					row.getMessage(), row.getCreated_date(), row.getIs_read(), row.getLink()}, Notification_Mst.TABLE_NAME);
		}
		sqliteDB.close();
	}
}
