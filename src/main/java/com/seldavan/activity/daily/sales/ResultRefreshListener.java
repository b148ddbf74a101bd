/*
 * Sends the pulls on the filter results' scroll view to the activity. A pull down calls reset to
 * load again from the start, and a pull up calls loadNextPage.
 */
package com.seldavan.activity.daily.sales;

import android.widget.ScrollView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pulling the filter results: down loads them again from the first page, up loads the next page.
 */
class ResultRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private final CustomFilterResultListActivity activity;

	ResultRefreshListener(CustomFilterResultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The paging and list clearing are left to reset and PageResponseCallback.
		activity.reset();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.loadNextPage();
	}
}
