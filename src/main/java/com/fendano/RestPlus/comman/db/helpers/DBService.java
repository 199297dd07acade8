package com.fendano.RestPlus.comman.db.helpers;

import android.content.Context;

import com.fendano.RestPlus.comman.db.tabels.OfflineMst;
import com.fendano.RestPlus.comman.db.tabels.Orderlist_Item_Mst;
import com.fendano.RestPlus.comman.services.gsonvo.GetOrderData;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.vos.ResponseVO;

import java.util.ArrayList;

/**
 * The local database's insert and query methods, through SqliteDB.
 */
public class DBService {

	// addresses and currencies

	// catalogue: wishlist

	/**
	 * Replaces the user's stored wishlist (the orderlist_item_mst rows of that userid) with the
	 * list.
	 */
	public void insertAllWishlist(Context context, ArrayList<GetOrderData.ProductList> productLists, String userId) {
		SqliteDB sqliteDB = new SqliteDB(context);
		sqliteDB.open();
		try {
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
			sqliteDB.database.delete(tableName, OfflineMst.RESPONSE_ID + " = ?", new String[]{responseVO.getResponseId()});
			sqliteDB.insert(new String[]{OfflineMst.RESPONSE_ID, OfflineMst.PAGE_ID, OfflineMst.QUERY_PARAMS, OfflineMst.RESPONSE},
					new String[]{responseVO.getResponseId(), responseVO.getPageId(), responseVO.getRequestParams(), response}, tableName);
		} finally {
			sqliteDB.close();
		}
	}

	// cart

	// orders: payment types

	// notifications
}
