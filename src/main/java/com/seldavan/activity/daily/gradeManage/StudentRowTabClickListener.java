/*
 * Forwards the tab click, with the clicked view, to GradeDetailActivity.swarpStatus.
 * StudentTabClickListener makes the same call, so only the passed view tells the two tabs apart.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The queued tab of the grade detail: shows the queued students.
 */
class StudentRowTabClickListener implements View.OnClickListener {

	private final GradeDetailActivity activity;

	StudentRowTabClickListener(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.swarpStatus(v);
	}
}
