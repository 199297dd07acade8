/*
 * Builds a dialog whose only content is an indeterminate ProgressBar on a transparent window
 * background, so just the spinner shows over the screen; the cancelable flag decides whether Back
 * can dismiss it.
 */
package com.fendano.RestPlus.comman.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A progress wheel on a see-through dialog.
 */
public class TransparentProgressDialog extends Dialog {

	public TransparentProgressDialog(Context context, int resourceIdOfImage, boolean cancelable) {
		super(context);
		setCancelable(cancelable);
		setContentView(new ProgressBar(context));
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
