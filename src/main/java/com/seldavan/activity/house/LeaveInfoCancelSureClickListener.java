/*
 * Calls the same cancelLeave as LeaveInfoCancelClickListener, so both buttons take the same path.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The confirm-cancel button of a leave in its cancel step: cancels the leave.
 */
class LeaveInfoCancelSureClickListener implements View.OnClickListener {

	private final StudentLeaveRecordInfoActivity activity;

	LeaveInfoCancelSureClickListener(StudentLeaveRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancelLeave();
	}
}
