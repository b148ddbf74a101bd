/*
 * Returns the student limits and the chosen students of GradeSelectStudentActivity as RESULT_OK
 * and closes it.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * 完成 on the student selection: hands the limits and the chosen students back.
 */
class SaveStudentListener implements View.OnClickListener {

	private final GradeSelectStudentActivity activity;

	SaveStudentListener(GradeSelectStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Both limits go back as the raw field text, not parsed, so an empty field returns "".
		intent.putExtra("standardstudentlimit", activity.standardLimitEdit.getText().toString());
		intent.putExtra("demostudentlimit", activity.demoLimitEdit.getText().toString());
		// Copied into a new ArrayList so the map values can go into the Intent as a list, one
		// entry per remaining row.
		intent.putExtra("students", new ArrayList(activity.studentMap.values()));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
