/*
 * Switches the student screen to its classes panel; GradeGradeBtnListener does the reverse, so
 * after either tap one panel shows and the other is gone.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The classes tab: shows the student's classes.
 */
class GradeClassBtnListener implements View.OnClickListener {

	private final GradeStudentActivity activity;

	GradeClassBtnListener(GradeStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gradeClassLayout.setVisibility(View.VISIBLE);
		activity.gradeStudentLayout.setVisibility(View.GONE);
	}
}
