/*
 * Starts ChooseStudentActivity for a result with request code 102, so GradeDetailActivity's
 * onActivityResult must match that code to receive the chosen students.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.util.ChooseStudentActivity;

/**
 * 添加学员 on the grade detail: opens the student chooser.
 */
class StudentAddClickListener implements View.OnClickListener {

	private final GradeDetailActivity activity;

	StudentAddClickListener(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ChooseStudentActivity.class), 102);
	}
}
