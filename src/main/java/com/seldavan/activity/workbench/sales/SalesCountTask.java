/*
 * Empties the parent list, redraws it, and ends the pull on the main thread once the task has run.
 */
package com.seldavan.activity.workbench.sales;

import android.os.AsyncTask;

/**
 * Run when UndistributedSaleActivity has no pages: after the current pass it shows the empty list
 * and ends the pull.
 */
class SalesCountTask extends AsyncTask<Void, Void, Void> {

    private final UndistributedSaleActivity activity;

    SalesCountTask(UndistributedSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // No background work is done. The task exists only so that onPostExecute runs on the main
        // thread after the current pass.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.salesList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.pullToRefreshListView.onRefreshComplete();
    }
}
