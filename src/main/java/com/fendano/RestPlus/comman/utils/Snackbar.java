/*
 * Built by with, then text, then show, which displays the text as a long Toast on the given
 * activity; with no text set, the message is empty.
 */
package com.fendano.RestPlus.comman.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * A short message at the bottom of the screen.
 */
public class Snackbar {

	private final Context mContext;
	private CharSequence mText = "";

	private Snackbar(Context context) {
		this.mContext = context;
	}

	public static Snackbar with(Context context) {
		return new Snackbar(context);
	}

	public Snackbar text(CharSequence text) {
		this.mText = text;
		return this;
	}

	public void show(Activity activity) {
		Toast.makeText(activity, mText, Toast.LENGTH_LONG).show();
	}
}
