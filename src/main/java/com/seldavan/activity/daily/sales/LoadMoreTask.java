/*
 * Ends the pull-to-refresh on the parent search through an AsyncTask with no background work, so
 * onRefreshComplete runs later on the main thread instead of inside the pull callback.
 */
package com.seldavan.activity.daily.sales;

import android.os.AsyncTask;

/**
 * Run when the parent search has no pages to load: after the current pass it ends the pull.
 */
class LoadMoreTask extends AsyncTask<Void, Void, Void> {

	private final CustomSearchListActivity activity;

	LoadMoreTask(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// onPostExecute runs on the main thread, where the refresh view may be touched.
		activity.pullRefreshList.onRefreshComplete();
	}
}
