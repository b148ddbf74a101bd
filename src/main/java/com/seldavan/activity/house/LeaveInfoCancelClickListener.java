/*
 * Hands the cancel tap to cancelLeave on the leave details screen;
 * LeaveInfoCancelSureClickListener makes the same call.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The leave's cancel button: cancels the leave.
 */
class LeaveInfoCancelClickListener implements View.OnClickListener {

	private final StudentLeaveRecordInfoActivity activity;

	LeaveInfoCancelClickListener(StudentLeaveRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancelLeave();
	}
}
