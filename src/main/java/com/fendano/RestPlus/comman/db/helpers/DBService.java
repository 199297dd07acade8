package com.fendano.RestPlus.comman.db.helpers;

import android.content.Context;

/**
 * The local database's insert and query methods, through SqliteDB.
 */
public class DBService {

	// addresses and currencies

	// catalogue: wishlist

	// cart

	// orders: payment types

	// notifications
}
