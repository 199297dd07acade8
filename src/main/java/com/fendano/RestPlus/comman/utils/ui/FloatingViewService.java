/*
 * Declares a started service, not a bound one: onBind returns null, so binding to it yields no
 * interface.
 */
package com.fendano.RestPlus.comman.utils.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating view over other screens; checkout screens stop it.
 */
public class FloatingViewService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
