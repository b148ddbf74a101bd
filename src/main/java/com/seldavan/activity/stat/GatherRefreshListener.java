/*
 * Pull handler for the screen's scroll view: it only routes the gesture, a downward pull to
 * loadFirstPage and an upward pull to refresh; the screen keeps the paging.
 */
package com.seldavan.activity.stat;

import android.widget.ScrollView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pull on DataClientAccessGatherActivity: down starts again from the first page, up loads more.
 */
class GatherRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    private final DataClientAccessGatherActivity activity;

    GatherRefreshListener(DataClientAccessGatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.loadFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.refresh();
    }
}
