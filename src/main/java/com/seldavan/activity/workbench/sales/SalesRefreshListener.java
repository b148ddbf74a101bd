/*
 * Routes the list's pull gestures to the activity: a pull down resets the list, and a pull up
 * fetches the next page.
 */
package com.seldavan.activity.workbench.sales;

import android.widget.ListView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pull on UndistributedSaleActivity's list: down loads it again from the first page, up loads the
 * next page (ending the pull at once when all are loaded).
 */
class SalesRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final UndistributedSaleActivity activity;

    SalesRefreshListener(UndistributedSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.resetList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadNextPage();
        // allLoaded is read after loadNextPage. When nothing is left to fetch, no reply will end
        // the pull, so it is ended here.
        if (activity.allLoaded) {
            refreshView.onRefreshComplete();
        }
    }
}
