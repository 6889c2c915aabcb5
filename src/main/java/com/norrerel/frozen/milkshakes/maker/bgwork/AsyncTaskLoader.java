package com.norrerel.frozen.milkshakes.maker.bgwork;

import android.os.AsyncTask;

import com.norrerel.frozen.milkshakes.maker.interfaces.IAsyncCallback;

/**
 * Runs each callback's workToDo in the background, then, on the UI thread, each one's onComplete.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Void, IAsyncCallback[]> {

	@Override
	protected IAsyncCallback[] doInBackground(IAsyncCallback... callbacks) {
		for (IAsyncCallback callback : callbacks) {
			callback.workToDo();
		}
		// Returns the same array so that onPostExecute calls onComplete on every callback, in the
		// order their work ran.
		return callbacks;
	}

	@Override
	protected void onPostExecute(IAsyncCallback[] callbacks) {
		for (IAsyncCallback callback : callbacks) {
			callback.onComplete();
		}
	}
}
