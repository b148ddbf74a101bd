/*
 * Keeps the tab state of FollowListFragmentActivity in step with the page swiped to, by passing
 * the page index to selectTab.
 */
package com.seldavan.activity.workbench.todayfollow;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the follow list's tab state in step with the page swiped to.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final FollowListFragmentActivity activity;

	PageChangeListener(FollowListFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
