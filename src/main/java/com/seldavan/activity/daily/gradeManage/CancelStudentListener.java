/*
 * Finishes the student list without setting a result, so its caller gets RESULT_CANCELED and no
 * data.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The title's cancel button of the student list: goes back.
 */
class CancelStudentListener implements View.OnClickListener {

	private final GradeSelectStudent2Activity activity;

	CancelStudentListener(GradeSelectStudent2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
