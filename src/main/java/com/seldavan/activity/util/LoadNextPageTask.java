/*
 * Background task that waits for the running page load of ChooseAllStudentActivity to finish
 * before starting a requested one.
 */
package com.seldavan.activity.util;

import android.os.AsyncTask;

/**
 * Waits for the page being loaded, then loads the one asked for meanwhile.
 */
class LoadNextPageTask extends AsyncTask<Void, Void, Void> {

	private final ChooseAllStudentActivity activity;

	LoadNextPageTask(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Polls isLoading every 100 ms for at most 50 rounds, so the wait ends after about 5
		// seconds even if the load never finishes.
		for (int i = 0; i < 50 && activity.isLoading; i++) {
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early.
				return null;
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the main thread; a page loads only if one was asked for and the last load has
		// ended, so a wait that timed out loads nothing.
		if (activity.needReload && !activity.isLoading) {
			activity.loadNextPage();
		}
	}
}
