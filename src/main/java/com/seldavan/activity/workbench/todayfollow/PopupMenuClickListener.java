/*
 * Opens the menu popup of FollowListFragmentActivity when the top-right image is tapped, through
 * showPopupWindow.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

/**
 * The top-right image opens the follow list's menu.
 */
class PopupMenuClickListener implements View.OnClickListener {

	private final FollowListFragmentActivity activity;

	PopupMenuClickListener(FollowListFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopupWindow();
	}
}
