/*
 * Wires the unsigned fragment's pull gestures: pull down calls resetAndReload, and pull up flags
 * loading and asks for the next page.
 */
package com.seldavan.activity.house;

import android.widget.ScrollView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pull down loads the unsigned parents from the first page; pull up loads the next page.
 */
class RecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private final CustomRecordNoContactFragment fragment;

	RecordRefreshListener(CustomRecordNoContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.resetAndReload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// loading must be set before loadNextPage, so ListResponseCallback appends the page
		// instead of clearing records.
		fragment.loading = true;
		fragment.loadNextPage();
	}
}
