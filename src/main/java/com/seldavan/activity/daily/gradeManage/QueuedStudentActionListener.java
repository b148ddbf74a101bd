/*
 * Removes a queued student from the grade's "students" list in GradeDetailActivity and redraws the
 * lists.
 */
package com.seldavan.activity.daily.gradeManage;

import com.seldavan.activity.adapter.GradeDetailArrageStudentAdapter;

import java.util.List;

/**
 * The delete button of a queued student: takes it off the grade (saved with 确定).
 */
class QueuedStudentActionListener implements GradeDetailArrageStudentAdapter.OnClickDelListener {

	private final GradeDetailActivity activity;

	QueuedStudentActionListener(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int position) {
		((List) activity.gradeInfo.get("students")).remove(activity.queuedStudents.get(position));
		activity.refreshAdapters();
	}
}
