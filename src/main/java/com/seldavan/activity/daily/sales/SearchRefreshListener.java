/*
 * Sends the pulls on the parent search's list to the activity. A pull down calls reset to search
 * again from the start, and a pull up calls loadNextPage.
 */
package com.seldavan.activity.daily.sales;

import android.widget.ListView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pulling the parent search: down searches again from the first page, up loads the next page.
 */
class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final CustomSearchListActivity activity;

	SearchRefreshListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.reset();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Stopping when there are no more pages is left to loadNextPage.
		activity.loadNextPage();
	}
}
