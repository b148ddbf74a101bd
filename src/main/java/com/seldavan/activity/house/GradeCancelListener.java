/*
 * Closes the student's classes and grades screen from the title bar; finish sets no result.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's cancel button closes the student's classes.
 */
class GradeCancelListener implements View.OnClickListener {

	private final GradeStudentActivity activity;

	GradeCancelListener(GradeStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
