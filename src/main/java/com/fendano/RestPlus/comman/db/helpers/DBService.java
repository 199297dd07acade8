/*
 * Wraps the local tables in one-shot methods. Each method opens its own SqliteDB, does its work
 * and closes it, so no connection is kept between calls. Most writers replace data: they delete
 * the matching rows (a whole table, one user's rows, one supplier's rows or one response id) and
 * then insert the new rows, so repeating a call with the same data leaves one copy. The cart
 * writer instead updates a line in place and inserts only when nothing matched. Values are always
 * written as the strings the objects hold.
 */
package com.fendano.RestPlus.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

import com.fendano.RestPlus.comman.db.tabels.AddressMst;
import com.fendano.RestPlus.comman.db.tabels.CartItemMst;
import com.fendano.RestPlus.comman.db.tabels.Currency_Mst;
import com.fendano.RestPlus.comman.db.tabels.Notification_Mst;
import com.fendano.RestPlus.comman.db.tabels.OfflineMst;
import com.fendano.RestPlus.comman.db.tabels.Orderlist_Item_Mst;
import com.fendano.RestPlus.comman.db.tabels.PaymentTypeMst;
import com.fendano.RestPlus.comman.services.gsonvo.GetNotificationData;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderData;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.Utility;
import com.fendano.RestPlus.vos.PaymentVO;
import com.fendano.RestPlus.vos.ProductDetailVO;
import com.fendano.RestPlus.vos.ResponseVO;
import com.fendano.RestPlus.vos.UserDetailsVO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The local database's insert and query methods, through SqliteDB.
 */
public class DBService {

	// addresses and currencies

	/** Replaces the stored address book with the user's addresses from the server. */
	public void insertAllAddress(Context context, ArrayList<UserDetailsVO> addresses) {
		// Columns and values are paired by position with the value array in the insert below; a
		// new column must be added at the same index in both arrays.
		String[] columns = {AddressMst.ADDRESS_ID, AddressMst.FIRST_NAME, AddressMst.LAST_NAME,
				AddressMst.ADDRESS_ONE, AddressMst.ADDRESS_TWO, AddressMst.CITY_NAME, AddressMst.REGION_ID,
				AddressMst.STATE_NAME, AddressMst.COUNTRY_ID, AddressMst.COUNTRY_NAME, AddressMst.ZIPCODE,
				AddressMst.MOBILE_NUMBER, AddressMst.COMPANY_NAME, AddressMst.IS_DEFAULT};
		SqliteDB sqliteDB = new SqliteDB(context);
		sqliteDB.open();
		try {
			// The whole address table is cleared first, so an empty list leaves no stored
			// addresses.
			sqliteDB.database.delete(AddressMst.TABLE_NAME, null, null);
			for (UserDetailsVO address : addresses) {
				sqliteDB.insert(columns, new String[]{address.getAddress_id(), address.getApp_user_firstname(),
						address.getApp_user_lastname(), address.getApp_user_address1(), address.getApp_user_address2(),
						address.getApp_user_city_id(), address.getApp_user_state_id(), address.getApp_user_state_name(),
						address.getCountry_id(), address.getCountry_name(), address.getApp_user_zip_id(),
						address.getApp_user_mobileno(), address.getApp_user_company_name(), address.getIs_default()},
						AddressMst.TABLE_NAME);
			}
			Utility.debugger("jvs insertAllAddress..." + addresses.size());
		} finally {
			sqliteDB.close();
		}
	}

	/** Replaces the stored currencies; each map's keys are currency_mst's columns. */
	public void insertCurrencyNew(Context context, ArrayList<HashMap<String, String>> currencies) {
		SqliteDB sqliteDB = new SqliteDB(context);
		sqliteDB.open();
		try {
			// The whole currency table is cleared first, so an empty list empties it.
			sqliteDB.database.delete(Currency_Mst.TABLE_NAME, null, null);
			for (HashMap<String, String> currency : currencies) {
				// Both arrays come from the same unchanged HashMap, whose key and value views walk
				// its table in the same order, so each value lines up with its own key's column.
				sqliteDB.insert(currency.keySet().toArray(new String[0]), currency.values().toArray(new String[0]),
						Currency_Mst.TABLE_NAME);
			}
			Utility.debugger("jvs insertCurrencyNew..." + currencies.size());
		} finally {
			sqliteDB.close();
		}
	}

	// catalogue: wishlist

	/**
	 * Replaces the user's stored wishlist (the orderlist_item_mst rows of that userid) with the
	 * list.
	 */
	public void insertAllWishlist(Context context, ArrayList<GetOrderData.ProductList> productLists, String userId) {
		SqliteDB sqliteDB = new SqliteDB(context);
		sqliteDB.open();
		try {
			// Only this user's rows are removed, so other users' stored wishlists stay. Each new
			// row gets the fixed Tags.SUPPLIER_ID, not a supplier taken from the product.
			sqliteDB.database.delete(Orderlist_Item_Mst.TABLE_NAME, Orderlist_Item_Mst.USER_ID + " = ?", new String[]{userId});
			for (GetOrderData.ProductList product : productLists) {
				sqliteDB.insert(new String[]{Orderlist_Item_Mst.SKU_ID, Orderlist_Item_Mst.PRODUCT_NAME, Orderlist_Item_Mst.SUPPLIER_ID,
								Orderlist_Item_Mst.PRODUCT_ID, Orderlist_Item_Mst.PRODUCT_DETAIL_TYPE, Orderlist_Item_Mst.USER_ID},
						new String[]{product.getSku(), product.getName(), Tags.SUPPLIER_ID, product.getProduct_id(),
								product.getProduct_detail_type(), userId}, Orderlist_Item_Mst.TABLE_NAME);
			}
		} finally {
			sqliteDB.close();
		}
	}

	/**
	 * Keeps a reply in an offline table (offline_mst or offline_home_mst) under the ResponseVO's
	 * ids, replacing the reply kept under the same response id.
	 */
	public void insertOfflineResponse(Context context, String tableName, ResponseVO responseVO, String response) {
		SqliteDB sqliteDB = new SqliteDB(context);
		sqliteDB.open();
		try {
			// Deleting by response id before inserting leaves exactly one row for that id in the
			// given table, holding the latest reply and its page id and request params.
			sqliteDB.database.delete(tableName, OfflineMst.RESPONSE_ID + " = ?", new String[]{responseVO.getResponseId()});
			sqliteDB.insert(new String[]{OfflineMst.RESPONSE_ID, OfflineMst.PAGE_ID, OfflineMst.QUERY_PARAMS, OfflineMst.RESPONSE},
					new String[]{responseVO.getResponseId(), responseVO.getPageId(), responseVO.getRequestParams(), response}, tableName);
		} finally {
			sqliteDB.close();
		}
	}

	// cart

	/** Removes the user's cart lines of that supplier from cart_mst. */
	public void deleteAllCartItem(Context context, String userId, String supplierId) {
		SqliteDB mSqliteDB = new SqliteDB(context);
		mSqliteDB.open();
		// Both the user and the supplier must match; the same user's lines for other suppliers
		// stay.
		mSqliteDB.database.delete(CartItemMst.TABLE_NAME, CartItemMst.UID + "=? AND " + CartItemMst.SUPPLIER_ID + "=?",
				new String[]{userId, supplierId});
		mSqliteDB.close();
	}

	/** Counts the user's cart lines of that supplier in cart_mst. */
	public int getCartCount(Context context, String userId, String supplierId) {
		SqliteDB mSqliteDB = new SqliteDB(context);
		mSqliteDB.open();
		// Counts with the same condition that deleteAllCartItem deletes with. The long count is
		// narrowed to int on return.
		long count = DatabaseUtils.queryNumEntries(mSqliteDB.database, CartItemMst.TABLE_NAME,
				CartItemMst.UID + "=? AND " + CartItemMst.SUPPLIER_ID + "=?", new String[]{userId, supplierId});
		mSqliteDB.close();
		return (int) count;
	}

	/** Writes each cart line to cart_mst: the user's line of that product is updated, else added. */
	public void addOrUpdateMultipleItemToCart(Context context, ArrayList<ProductDetailVO> products) {
		SqliteDB mSqliteDB = new SqliteDB(context);
		mSqliteDB.open();
		for (ProductDetailVO product : products) {
			ContentValues values = new ContentValues();
			values.put(CartItemMst.UID, product.getUserId());
			values.put(CartItemMst.PRODUCT_ID, product.getProductId());
			values.put(CartItemMst.NAME, product.getName());
			values.put(CartItemMst.SKU, product.getSku());
			values.put(CartItemMst.PRICE, product.getPrice());
			values.put(CartItemMst.QTY, product.getQty());
			values.put(CartItemMst.SUPPLIER_ID, Tags.SUPPLIER_ID);
			// update returns how many rows it changed; the match is on user, product and the fixed
			// supplier id. An existing line is overwritten, not added to: a line with qty 2
			// written again with qty 3 ends at 3, not 5.
			int updated = mSqliteDB.database.update(CartItemMst.TABLE_NAME, values,
					CartItemMst.UID + "=? AND " + CartItemMst.PRODUCT_ID + "=? AND " + CartItemMst.SUPPLIER_ID + "=?",
					new String[]{product.getUserId(), product.getProductId(), Tags.SUPPLIER_ID});
			// Only when no line matched is a new row inserted, so each user and product keeps at
			// most one line for the supplier through this method.
			if (updated == 0) {
				mSqliteDB.database.insert(CartItemMst.TABLE_NAME, null, values);
			}
		}
		mSqliteDB.close();
	}

	// orders: payment types

	/**
	 * Stores a seller's payment methods with the shipping id; replace drops that supplier's
	 * earlier rows first.
	 */
	public void insertPaymentTypes(Context context, PaymentVO paymentVO, String shipId, boolean replace) {
		SqliteDB db = new SqliteDB(context);
		db.open();
		// Without replace, every call adds another row, so one supplier can end up with several
		// stored payment-type rows.
		if (replace) {
			db.database.delete(PaymentTypeMst.TABLE_NAME, PaymentTypeMst.SUPPLIER_ID + "=?", new String[]{paymentVO.getSupplierID()});
		}
		db.insert(new String[]{PaymentTypeMst.SUPPLIER_ID, PaymentTypeMst.PARAM_JSON, PaymentTypeMst.PARAM_SHIPPINGID},
				new String[]{paymentVO.getSupplierID(), paymentVO.getParamJSON(), shipId}, PaymentTypeMst.TABLE_NAME);
		db.close();
	}

	/**
	 * Clears the payment types of every supplier at once.
	 */
	public void removePaymentTypes(Context context) {
		SqliteDB db = new SqliteDB(context);
		db.open();
		db.database.delete(PaymentTypeMst.TABLE_NAME, null, null);
		db.close();
	}

	// notifications

	/**
	 * Replaces the stored notifications with the server's list. A null reply (offline or failed)
	 * or one without a list leaves the table as it is.
	 */
	public void insertNotifications(Context context, GetNotificationData notificationData) {
		// Each check guards the getter after it. A null reply, null data or null details leaves
		// the table untouched, but an empty details list passes these checks and empties the
		// table.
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
