/*
 * Opens a date picker seeded from the screen's stored year, month and day, with dateListener
 * receiving the choice.
 */
package com.seldavan.activity.house;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * The date button: opens a date picker at the shown date.
 */
class GradeSearchClickListener implements View.OnClickListener {

	private final GradeStudentActivity activity;

	GradeSearchClickListener(GradeStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// month is zero-based here, matching what GradeDateSetListener stores.
		new DatePickerDialog(activity, activity.dateListener, activity.year, activity.month, activity.day).show();
	}
}
