/*
 * Closes the leave details from the title bar without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's back button closes the leave details.
 */
class LeaveInfoBackClickListener implements View.OnClickListener {

	private final StudentLeaveRecordInfoActivity activity;

	LeaveInfoBackClickListener(StudentLeaveRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
