/*
 * Finishes the student selection without setting a result, so its caller gets RESULT_CANCELED and
 * no data.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The title's cancel button of the student selection: goes back.
 */
class CancelTeacherListener implements View.OnClickListener {

	private final GradeSelectStudentActivity activity;

	CancelTeacherListener(GradeSelectStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
