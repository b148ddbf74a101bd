/*
 * A tap on the title's back arrow finishes the contact list with no result set.
 */
package com.seldavan.activity.house.emergeent;

import android.view.View;

/**
 * The title's back arrow closes the list.
 */
class EmergentListBackClickListener implements View.OnClickListener {

	private final CustomRecordStudentEmergentListActivity activity;

	EmergentListBackClickListener(CustomRecordStudentEmergentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
