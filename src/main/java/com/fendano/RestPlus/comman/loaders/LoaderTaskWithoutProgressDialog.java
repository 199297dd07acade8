/*
 * An AsyncTaskLoader that runs the given TaskExecutor on a background thread and delivers the same
 * task object, whose own fields hold the result.
 */
package com.fendano.RestPlus.comman.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Runs a task in the background and delivers the task itself when it is done.
 */
public class LoaderTaskWithoutProgressDialog<T extends TaskExecutor> extends AsyncTaskLoader<T> {

	private final T mTask;

	public LoaderTaskWithoutProgressDialog(Context context, T task) {
		super(context);
		this.mTask = task;
	}

	@Override
	protected void onStartLoading() {
		// forceLoad runs on every start, with no check for an earlier result, so each start reruns
		// the whole task.
		forceLoad();
	}

	@Override
	public T loadInBackground() {
		// The value execute returns is dropped; callers read the outcome from the delivered task
		// object.
		mTask.execute();
		return mTask;
	}
}
