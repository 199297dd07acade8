package com.fendano.RestPlus.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;

import com.fendano.RestPlus.comman.db.tabels.CartItemMst;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.ProductDetailVO;

import java.util.ArrayList;

/**
 * The local database's insert and query methods, through SqliteDB.
 */
public class DBService {

	// addresses and currencies

	// catalogue: wishlist

	// cart

	/** Removes the user's cart lines of that supplier from cart_mst. */
	public void deleteAllCartItem(Context context, String userId, String supplierId) {
		SqliteDB mSqliteDB = new SqliteDB(context);
		mSqliteDB.open();
		mSqliteDB.database.delete(CartItemMst.TABLE_NAME, CartItemMst.UID + "=? AND " + CartItemMst.SUPPLIER_ID + "=?",
				new String[]{userId, supplierId});
		mSqliteDB.close();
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
			int updated = mSqliteDB.database.update(CartItemMst.TABLE_NAME, values,
					CartItemMst.UID + "=? AND " + CartItemMst.PRODUCT_ID + "=? AND " + CartItemMst.SUPPLIER_ID + "=?",
					new String[]{product.getUserId(), product.getProductId(), Tags.SUPPLIER_ID});
			if (updated == 0) {
				mSqliteDB.database.insert(CartItemMst.TABLE_NAME, null, values);
			}
		}
		mSqliteDB.close();
	}

	// orders: payment types

	// notifications
}
