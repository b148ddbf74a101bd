/*
 * Pull-to-refresh listener that maps the scroll view's two gestures onto ChooseAllStudentActivity.
 */
package com.seldavan.activity.util;

import android.widget.ScrollView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pull down reloads from the first page; pull up loads the next one.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private final ChooseAllStudentActivity activity;

	RefreshListener(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The same resetList restart that the search, retry and empty-image controls use.
		activity.resetList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// loadNextPage is also what LoadNextPageTask calls after it waits out a running load.
		activity.loadNextPage();
	}
}
