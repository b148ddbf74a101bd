/*
 * Connects the results' pull gestures to the search screen's paging.
 */
package com.seldavan.activity.house;

import android.widget.ScrollView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pull down searches again from the first page; pull up loads the next page of results.
 */
class CustomRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private final UserSearchActivity activity;

	CustomRefreshListener(UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// reloadFirstPage runs the search again from the first page.
		activity.reloadFirstPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// isLastPage is read after loadNextPage, so it reflects the state after this call.
		activity.loadNextPage();
		if (activity.isLastPage) {
			// On the last page the indicator is stopped here rather than waiting on a reply.
			activity.refreshScrollView.onRefreshComplete();
		}
	}
}
