/*
 * Ends the pull-to-refresh on the filter results through an AsyncTask with no background work, so
 * onRefreshComplete runs later on the main thread instead of inside the pull callback.
 */
package com.seldavan.activity.daily.sales;

import android.os.AsyncTask;

/**
 * Run when the filter results has no pages to load: after the current pass it ends the pull.
 */
class LoadPageTask extends AsyncTask<Void, Void, Void> {

	private final CustomFilterResultListActivity activity;

	LoadPageTask(CustomFilterResultListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// onPostExecute runs on the main thread, where the refresh view may be touched.
		activity.refreshScrollView.onRefreshComplete();
	}
}
