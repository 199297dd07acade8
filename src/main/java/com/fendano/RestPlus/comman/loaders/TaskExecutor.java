package com.fendano.RestPlus.comman.loaders;

import android.content.Context;
import android.os.Bundle;

/**
 * Work that a loader runs in the background; the result is kept by the task itself.
 */
public abstract class TaskExecutor {

	protected Context mContext;
	protected Bundle mBundle;

	protected TaskExecutor(Context context, Bundle bundle) {
		this.mContext = context;
		this.mBundle = bundle;
	}

	protected abstract Object executeTask();

	public Object execute() {
		return executeTask();
	}
}
