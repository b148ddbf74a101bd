/*
 * Drops an enrolled student from the grade's in-memory student list, then redraws the lists.
 */
package com.seldavan.activity.daily.gradeManage;

import com.seldavan.activity.adapter.GradeStudentAdapter;

import java.util.List;

/**
 * The delete button of an enrolled student: takes it off the grade (saved with 确定).
 */
class ActiveStudentActionListener implements GradeStudentAdapter.OnClickDelListener {

	private final GradeDetailActivity activity;

	ActiveStudentActionListener(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickDel(int position) {
		((List) activity.gradeInfo.get("students")).remove(activity.activeStudents.get(position));
		activity.refreshAdapters();
	}
}
