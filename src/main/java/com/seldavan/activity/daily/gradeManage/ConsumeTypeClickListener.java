/*
 * Forwards the click to the activity's loadConsumeTypes and keeps no state, so each click calls it
 * again.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The consume type row of the charge setting: loads the consume types to choose from.
 */
class ConsumeTypeClickListener implements View.OnClickListener {

	private final GradeSettingActivity activity;

	ConsumeTypeClickListener(GradeSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadConsumeTypes();
	}
}
