/*
 * Opens the add-follow-record screen for the parent whose records are shown, carrying that
 * parent's id and name.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

/**
 * The title's add button: opens a new follow record for the parent.
 */
class AddClickListener implements View.OnClickListener {

	private final CustomFollowNotesActivity activity;

	AddClickListener(CustomFollowNotesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The id and name are read from the activity when the button is clicked, so they reflect
		// its current parent.
		Intent intent = new Intent(activity, CustomFollowNotesAddActivity.class);
		intent.putExtra("customid", activity.customId);
		intent.putExtra("customname", activity.customName);
		activity.startActivity(intent);
	}
}
