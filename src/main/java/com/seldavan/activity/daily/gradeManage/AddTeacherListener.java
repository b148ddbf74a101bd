/*
 * Calls addTeacherView with null, which is the argument used here for a row with no teacher data
 * to fill in.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * 添加教师 on the teacher selection: adds a blank teacher row.
 */
class AddTeacherListener implements View.OnClickListener {

	private final GradeSelectTeacherActivity activity;

	AddTeacherListener(GradeSelectTeacherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addTeacherView(null);
	}
}
