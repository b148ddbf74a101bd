/*
 * Hands the title's done tap to submitFollow on the add-note screen; this listener keeps no state.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's done: sends the follow record.
 */
class FollowSubmitListener implements View.OnClickListener {

	private final CustomFollowNotesAddActivity activity;

	FollowSubmitListener(CustomFollowNotesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitFollow();
	}
}
