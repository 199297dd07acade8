/*
 * Writes a debug log line under the RestPlus tag; a null message logs as the text null.
 */
package com.fendano.RestPlus.comman.utils;

import android.util.Log;

public class Utility {

	public static void debugger(String message) {
		Log.d("RestPlus", String.valueOf(message));
	}
}
