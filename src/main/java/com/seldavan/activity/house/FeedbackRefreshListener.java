/*
 * Drives the feedback list's paging from the pull-to-refresh view in both directions.
 */
package com.seldavan.activity.house;

import android.widget.ScrollView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pull down loads the feedback again from the first page; pull up loads the next page.
 */
class FeedbackRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private final CustomStudentTendencyActivity activity;

	FeedbackRefreshListener(CustomStudentTendencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Makes DetailResponseCallback clear the list when the first page arrives, instead of
		// appending to the old entries.
		activity.resumed = true;
		activity.resetAndLoad();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// resumed stays unset here, so the next page is appended.
		activity.loadNextPage();
	}
}
