/*
 * A tap on the date row opens dialog id 0, the date picker, unless the follow-up is stopped.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The date row: opens the date picker for the next follow.
 */
class TimeClickListener implements View.OnClickListener {

	private final CustomFollowNotesAddActivity activity;

	TimeClickListener(CustomFollowNotesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// StopCheckedListener sets this flag, so no date can be picked while the stop box is
		// ticked.
		if (!activity.stopped) {
			activity.showDialog(0);
		}
	}
}
