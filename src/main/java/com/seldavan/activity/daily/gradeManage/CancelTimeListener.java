/*
 * Finishes the time selection without setting a result, so its caller gets RESULT_CANCELED and no
 * data.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The title's cancel button of the time selection: goes back.
 */
class CancelTimeListener implements View.OnClickListener {

	private final GradeSelectTimeActivity activity;

	CancelTimeListener(GradeSelectTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
