/*
 * Wires the signed fragment's pull gestures: pull down reloads, and pull up flags loadingMore and
 * fetches the next page.
 */
package com.seldavan.activity.house;

import android.widget.ScrollView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pull down loads the signed parents from the first page; pull up loads the next page.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private final CustomRecordContactFragment fragment;

	RefreshListener(CustomRecordContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.reload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The flag must be set first, so ListLoadCallback adds the page to dataList rather than
		// clearing it.
		fragment.loadingMore = true;
		fragment.loadNextPage();
	}
}
