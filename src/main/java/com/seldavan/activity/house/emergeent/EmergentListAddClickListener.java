/*
 * A tap on the title's add button calls the list activity's openAddPage.
 */
package com.seldavan.activity.house.emergeent;

import android.view.View;

/**
 * The title's add button opens the new-contact screen.
 */
class EmergentListAddClickListener implements View.OnClickListener {

	private final CustomRecordStudentEmergentListActivity activity;

	EmergentListAddClickListener(CustomRecordStudentEmergentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAddPage();
	}
}
