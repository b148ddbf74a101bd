/*
 * Closes the leave details without calling cancelLeave or setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The leave's confirm button: keeps the leave as it is and closes the details.
 */
class LeaveInfoSureClickListener implements View.OnClickListener {

	private final StudentLeaveRecordInfoActivity activity;

	LeaveInfoSureClickListener(StudentLeaveRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
