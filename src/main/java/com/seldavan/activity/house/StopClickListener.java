/*
 * A tap anywhere on the stop row flips the checkbox; the flip fires StopCheckedListener, which
 * updates the next time and its label.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The stop row: ticks or unticks stopping the follow-up.
 */
class StopClickListener implements View.OnClickListener {

	private final CustomFollowNotesAddActivity activity;

	StopClickListener(CustomFollowNotesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.stopCheckBox.setChecked(!activity.stopCheckBox.isChecked());
	}
}
