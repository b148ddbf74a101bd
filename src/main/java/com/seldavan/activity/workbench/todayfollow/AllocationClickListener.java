/*
 * Opens CustomSearchListNewActivity from the empty list's image.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.daily.sales.CustomSearchListNewActivity;

/**
 * The empty list's image leads a user with the allocation right to the parents to assign.
 */
class AllocationClickListener implements View.OnClickListener {

	private final FollowListFragmentActivity activity;

	AllocationClickListener(FollowListFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A plain start with no request code, so nothing comes back to this screen.
		activity.startActivity(new Intent(activity, CustomSearchListNewActivity.class));
	}
}
