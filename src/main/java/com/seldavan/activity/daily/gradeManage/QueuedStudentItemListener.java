/*
 * Opens CustomStudentInfoActivity for the queued student at the tapped position of
 * GradeDetailActivity, passing its id and name.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;

import com.seldavan.activity.adapter.GradeDetailArrageStudentAdapter;
import com.seldavan.activity.house.CustomStudentInfoActivity;

import java.util.Map;

/**
 * The detail button of a queued student: opens the student's record.
 */
class QueuedStudentItemListener implements GradeDetailArrageStudentAdapter.OnClickDetailListener {

	private final GradeDetailActivity activity;

	QueuedStudentItemListener(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int position) {
		Map student = (Map) activity.queuedStudents.get(position);
		Intent intent = new Intent(activity, CustomStudentInfoActivity.class);
		intent.putExtra("studentid", (String) student.get("studentid"));
		intent.putExtra("studentname", (String) student.get("studentname"));
		// Started without a request code, so closing the record returns nothing to the grade
		// detail.
		activity.startActivity(intent);
	}
}
