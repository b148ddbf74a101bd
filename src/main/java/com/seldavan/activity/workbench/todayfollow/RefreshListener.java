/*
 * Routes pull gestures on FollowedActivtiy's list. A pull down reloads from the first page, the
 * same call used by the calendar confirm and the retry button. A pull up asks for the next page.
 * Each pull ends in PageCallback, or in LoadCallback on a timeout.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.widget.ScrollView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pull on FollowedActivtiy: down loads the day again from the first page, up loads the next page.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    private final FollowedActivtiy activity;

    RefreshListener(FollowedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.resetAndReload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.loadNextPage();
    }
}
