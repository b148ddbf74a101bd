/*
 * Starts the detail screen with the new grade's id as gradeid. It then finishes the completion
 * screen, so back from the detail skips it.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

/**
 * 查看 after a grade is added: opens the new grade's detail.
 */
class GradeAddCompleteCheckListener implements View.OnClickListener {

	private final GradeAddCompleteActivity activity;

	GradeAddCompleteCheckListener(GradeAddCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GradeDetailNewActivity.class);
		intent.putExtra("gradeid", activity.gradeId);
		activity.startActivity(intent);
		activity.finish();
	}
}
