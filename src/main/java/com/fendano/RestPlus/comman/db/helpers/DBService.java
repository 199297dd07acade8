package com.fendano.RestPlus.comman.db.helpers;

import android.content.Context;

import com.fendano.RestPlus.comman.db.tabels.PaymentTypeMst;
import com.fendano.RestPlus.vos.PaymentVO;

/**
 * The local database's insert and query methods, through SqliteDB.
 */
public class DBService {

	// addresses and currencies

	// catalogue: wishlist

	// cart

	// orders: payment types

	/**
	 * Stores a seller's payment methods with the shipping id; replace drops that supplier's
	 * earlier rows first.
	 */
	public void insertPaymentTypes(Context context, PaymentVO paymentVO, String shipId, boolean replace) {
		SqliteDB db = new SqliteDB(context);
		db.open();
		if (replace) {
			db.database.delete(PaymentTypeMst.TABLE_NAME, PaymentTypeMst.SUPPLIER_ID + "=?", new String[]{paymentVO.getSupplierID()});
		}
		db.insert(new String[]{PaymentTypeMst.SUPPLIER_ID, PaymentTypeMst.PARAM_JSON, PaymentTypeMst.PARAM_SHIPPINGID},
				new String[]{paymentVO.getSupplierID(), paymentVO.getParamJSON(), shipId}, PaymentTypeMst.TABLE_NAME);
		db.close();
	}

	public void removePaymentTypes(Context context) {
		SqliteDB db = new SqliteDB(context);
		db.open();
		db.database.delete(PaymentTypeMst.TABLE_NAME, null, null);
		db.close();
	}

	// notifications
}
