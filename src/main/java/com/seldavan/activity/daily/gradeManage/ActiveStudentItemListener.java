/*
 * Turns a detail click at a list position into the student's record screen, handing over only the
 * id and the name.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;

import com.seldavan.activity.adapter.GradeStudentAdapter;
import com.seldavan.activity.house.CustomStudentInfoActivity;

import java.util.Map;

/**
 * The detail button of an enrolled student: opens the student's record.
 */
class ActiveStudentItemListener implements GradeStudentAdapter.OnClickDetailListener {

	private final GradeDetailActivity activity;

	ActiveStudentItemListener(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickDetail(int position) {
		// The position indexes activeStudents, so the adapter's rows must be in that list's order.
		Map student = (Map) activity.activeStudents.get(position);
		Intent intent = new Intent(activity, CustomStudentInfoActivity.class);
		// Both values are cast to String before they are put into the intent.
		intent.putExtra("studentid", (String) student.get("studentid"));
		intent.putExtra("studentname", (String) student.get("studentname"));
		activity.startActivity(intent);
	}
}
