/*
 * Handles a click on a row of the grade screen's queued-student list. It reads that student's map
 * from the activity's queuedStudents list and starts GradeDetailRowStudentAddActivity for a
 * result, under request code 103. The grade id, the grade's class id and end date, and the
 * student's id and name go along as string extras.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;

import com.seldavan.activity.adapter.GradeDetailArrageStudentAdapter;

import java.util.Map;

/**
 * A queued student's row: opens the screen that arranges it into the grade.
 */
class QueuedStudentArrangeListener implements GradeDetailArrageStudentAdapter.OnRowClickListener {

	private final GradeDetailActivity activity;

	QueuedStudentArrangeListener(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int position) {
		Map student = (Map) activity.queuedStudents.get(position);
		// Stored on the activity before the launch, so the clicked row is still known there once
		// the started screen returns.
		activity.selectedPosition = position;
		Intent intent = new Intent(activity, GradeDetailRowStudentAddActivity.class);
		intent.putExtra("gradeid", activity.gradeId);
		intent.putExtra("classid", (String) activity.gradeInfo.get("classid"));
		intent.putExtra("gradeenddate", (String) activity.gradeInfo.get("enddate"));
		intent.putExtra("studentid", (String) student.get("studentid"));
		intent.putExtra("studentname", (String) student.get("studentname"));
		activity.startActivityForResult(intent, 103);
	}
}
