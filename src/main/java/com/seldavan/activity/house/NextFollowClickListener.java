/*
 * Expands or collapses the follow-up options of CustomFollowNotesAddActivity.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The next-follow row: shows or hides the date and stop choices under it.
 */
class NextFollowClickListener implements View.OnClickListener {

	private final CustomFollowNotesAddActivity activity;

	NextFollowClickListener(CustomFollowNotesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both layouts take the state derived from timeLayout alone, so they move together even if
		// stopLayout was changed elsewhere.
		int visibility = activity.timeLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
		activity.timeLayout.setVisibility(visibility);
		activity.stopLayout.setVisibility(visibility);
	}
}
