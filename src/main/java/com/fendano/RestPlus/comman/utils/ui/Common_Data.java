/*
 * Gives the absolute path of the app's private files folder, for callers to append their own file
 * names to.
 */
package com.fendano.RestPlus.comman.utils.ui;

import android.content.Context;

/**
 * Where the app keeps its files.
 */
public class Common_Data {

	/** The app's own files folder, without a trailing slash. */
	public static String Filedata(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}
}
