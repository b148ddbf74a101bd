/*
 * Starts a fresh grade add screen with no extras and finishes the completion screen, so back from
 * the new form does not return here.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

/**
 * 继续添加 after a grade is added: opens the grade add screen again.
 */
class GradeAddCompleteContinueListener implements View.OnClickListener {

	private final GradeAddCompleteActivity activity;

	GradeAddCompleteContinueListener(GradeAddCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, GradeAddActivity.class));
		activity.finish();
	}
}
