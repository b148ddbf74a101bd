/*
 * Opens the student list screen for a result, so this activity's onActivityResult receives its
 * answer under request code 100.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

/**
 * 添加学员 on the student selection: opens the student list.
 */
class AddStudentListener implements View.OnClickListener {

	private final GradeSelectStudentActivity activity;

	AddStudentListener(GradeSelectStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, GradeSelectStudent2Activity.class), 100);
	}
}
