/*
 * Forwards the click to the activity's saveGrade. Student deletions made before it exist only in
 * memory until then.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * 确定 on the grade detail: saves the grade with its students.
 */
class GradeDetailConfirmClickListener implements View.OnClickListener {

	private final GradeDetailActivity activity;

	GradeDetailConfirmClickListener(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveGrade();
	}
}
