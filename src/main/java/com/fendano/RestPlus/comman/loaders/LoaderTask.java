/*
 * Adds a progress dialog to LoaderTaskWithoutProgressDialog. The dialog is shown when loading
 * starts and dismissed when the finished task is delivered, around the same background run of the
 * task.
 */
package com.fendano.RestPlus.comman.loaders;

import android.content.Context;

import com.fendano.RestPlus.comman.utils.TransparentProgressDialog;

/**
 * Runs a task in the background with a progress dialog shown until it is delivered.
 */
public class LoaderTask<T extends TaskExecutor> extends LoaderTaskWithoutProgressDialog<T> {

	private final TransparentProgressDialog mProgressDialog;

	public LoaderTask(Context context, T task) {
		super(context, task);
		mProgressDialog = new TransparentProgressDialog(context, 0, false);
	}

	@Override
	protected void onStartLoading() {
		// The dialog is shown before super, because super.onStartLoading calls forceLoad and
		// starts the work. Every start shows the dialog again and reruns the task.
		mProgressDialog.show();
		super.onStartLoading();
	}

	@Override
	public void deliverResult(T data) {
		// The dialog is dismissed before the result is passed on, so the screen's callback runs
		// with the dialog already gone.
		mProgressDialog.dismiss();
		super.deliverResult(data);
	}
}
