/*
 * Finishes the completion screen with no result set, so the caller sees RESULT_CANCELED. Unlike 查看
 * and 继续添加, it opens nothing.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The title's cancel button after a grade is added: goes back.
 */
class GradeAddCompleteCancelListener implements View.OnClickListener {

	private final GradeAddCompleteActivity activity;

	GradeAddCompleteCancelListener(GradeAddCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
