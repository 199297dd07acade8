package com.fendano.RestPlus.comman.utils.allcommon;

import android.content.Context;

/**
 * Small helpers shared by the screens and services.
 */
public class CommonClass {

	/** Keeps the delivery-slot reply (the raw "data" object as text) in the preferences. */
	public static void SaveDeliverySlotData(Context context, String preferenceName, String key, String data) {
		context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().putString(key, data).apply();
	}

	/** The delivery-slot reply kept by SaveDeliverySlotData, "" when there is none. */
	public static String RetriveDeliverySlotData(Context context, String preferenceName, String key) {
		return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getString(key, "");
	}
}
