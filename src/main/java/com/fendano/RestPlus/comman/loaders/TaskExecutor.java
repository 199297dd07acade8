/*
 * Base class for work run by the loaders. Subclasses implement executeTask and keep their result
 * in their own fields, because the loaders return the task itself and drop execute's return value.
 */
package com.fendano.RestPlus.comman.loaders;

import android.content.Context;
import android.os.Bundle;

/**
 * Work that a loader runs in the background; the result is kept by the task itself.
 */
public abstract class TaskExecutor {

	/**
	 * Neither argument is stored here; a subclass must keep what it needs.
	 */
	protected TaskExecutor(Context context, Bundle bundle) {
	}

	protected abstract Object executeTask();

	/**
	 * Runs on the loader's background thread, not the main thread.
	 */
	public Object execute() {
		return executeTask();
	}
}
