/*
 * Closes the open menu of FollowListFragmentActivity on any touch on the pages, without taking the
 * touch away from the pager.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the pages closes the menu if it is open; the pager still gets the touch.
 */
class ViewPagerTouchListener implements View.OnTouchListener {

	private final FollowListFragmentActivity activity;

	ViewPagerTouchListener(FollowListFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The null check covers touches before the popup has been created, and the isShowing check
		// skips dismissing when it is already closed.
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		// Returning false leaves the event unconsumed, so the ViewPager still gets it and swiping
		// keeps working.
		return false;
	}
}
