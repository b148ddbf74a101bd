/*
 * AsyncTask with no background work, used only for its timing: onPostExecute runs later, on the UI
 * thread.
 */
package com.seldavan.activity.workbench.endingclass;

import android.os.AsyncTask;
import android.view.View;

/**
 * Run when EndingClassActivity has no pages: after the current pass it ends the pull and shows the
 * empty tip.
 */
class LoadEmptyTask extends AsyncTask<Void, Void, Void> {

    private final EndingClassActivity activity;

    LoadEmptyTask(EndingClassActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Ends the pull first, then shows noConnectLayout as the empty tip; dataList and the
        // adapter are not touched.
        activity.pullListView.onRefreshComplete();
        activity.noConnectLayout.setVisibility(View.VISIBLE);
    }
}
