/*
 * Switches the student screen to its grades panel, hiding the classes panel that
 * GradeClassBtnListener shows.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The grades tab: shows the student's grades.
 */
class GradeGradeBtnListener implements View.OnClickListener {

	private final GradeStudentActivity activity;

	GradeGradeBtnListener(GradeStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gradeStudentLayout.setVisibility(View.VISIBLE);
		activity.gradeClassLayout.setVisibility(View.GONE);
	}
}
