/*
 * Finishes the teacher selection without setting a result, so its caller receives RESULT_CANCELED
 * and no data.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The title's cancel button of the teacher selection: goes back.
 */
class CancelTeacherSelectListener implements View.OnClickListener {

	private final GradeSelectTeacherActivity activity;

	CancelTeacherSelectListener(GradeSelectTeacherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
