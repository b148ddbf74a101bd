/*
 * Two-way pull handler for EndingClassActivity's list. It drives reload and loadNextPage, and
 * LoadPageCallback handles the pages they bring back.
 */
package com.seldavan.activity.workbench.endingclass;

import android.widget.ListView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pull on EndingClassActivity's list: down loads it again from the first page, up loads the next
 * page (ending the pull at once when there is none).
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final EndingClassActivity activity;

    RefreshListener(EndingClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Set before reload, so the flag is already true while reload runs.
        activity.isRefreshing = true;
        activity.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadNextPage();
        // Read after loadNextPage, so the value that call leaves decides. When it is true, the
        // pull ends here rather than waiting for LoadPageCallback.
        if (activity.noMoreData) {
            refreshView.onRefreshComplete();
        }
    }
}
