/*
 * Finishes the teacher list without setting a result, so its caller gets RESULT_CANCELED and no
 * data.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The title's cancel button of the teacher list: goes back.
 */
class CancelTeacherListener2 implements View.OnClickListener {

	private final GradeSelectTeacher2Activity activity;

	CancelTeacherListener2(GradeSelectTeacher2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
