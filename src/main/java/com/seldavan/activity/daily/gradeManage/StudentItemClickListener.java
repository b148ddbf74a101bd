/*
 * When a row of GradeSelectStudent2Activity's list is tapped, returns that row's studentid and
 * studentname as the studentId and studentName extras with RESULT_OK, then closes the screen.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A student of the list: hands its id and name back.
 */
class StudentItemClickListener implements AdapterView.OnItemClickListener {

	private final GradeSelectStudent2Activity activity;

	StudentItemClickListener(GradeSelectStudent2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes students directly, so the list must hold the same rows in the same
		// order as the adapter shows them.
		Map student = (Map) activity.students.get(position);
		Intent intent = new Intent();
		intent.putExtra("studentId", (String) student.get("studentid"));
		intent.putExtra("studentName", (String) student.get("studentname"));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
