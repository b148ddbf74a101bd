/*
 * Drives paging of the product chooser: a pull down calls reload, and a pull up moves to the next
 * page and loads it.
 */
package com.seldavan.activity.daily.contract;

import android.widget.ListView;

import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

/**
 * Pulling the product list: down reloads from the first page, up loads the next page.
 */
class ProductRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final ProductSeletctChooseActivity activity;

	ProductRefreshListener(ProductSeletctChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.reload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Incremented before loadData, so ProductSearchCallback sees a page above 1 and appends
		// instead of replacing.
		activity.page++;
		activity.loadData();
	}
}
