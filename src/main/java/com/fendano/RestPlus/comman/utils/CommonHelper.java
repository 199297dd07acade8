/*
 * Two Android helpers: one hides the soft keyboard and one checks for a connected network. Neither
 * constructor keeps anything.
 */
package com.fendano.RestPlus.comman.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonHelper {

	public CommonHelper() {
	}

	public CommonHelper(Context context) {
	}

	public void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// With no focused view there is no window token to hide from, so nothing happens.
		if (view != null) {
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public boolean check_Internet(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// Returns false when the service is missing or no network is active, and true only for one
		// that is connected.
		return info != null && info.isConnected();
	}
}
