/*
 * Keeps one teacher row view. On click it starts GradeSelectTeacher2Activity for request code 100,
 * passing that row's tag as the tag extra.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

/**
 * The name of a teacher row: opens the teacher list to pick the teacher for this row.
 */
class TeacherNameClickListener implements View.OnClickListener {

	private final GradeSelectTeacherActivity activity;
	private final View teacherView;

	TeacherNameClickListener(GradeSelectTeacherActivity activity, View teacherView) {
		this.activity = activity;
		this.teacherView = teacherView;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GradeSelectTeacher2Activity.class);
		// The tag is read at click time and cast to String, so the row view's tag must be a String
		// or null, or the cast throws.
		intent.putExtra("tag", (String) teacherView.getTag());
		activity.startActivityForResult(intent, 100);
	}
}
