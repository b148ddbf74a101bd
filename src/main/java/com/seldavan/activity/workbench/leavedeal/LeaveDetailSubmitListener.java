/*
 * Sends the classes picked on the detail screen for approval when the complete button is tapped.
 */
package com.seldavan.activity.workbench.leavedeal;

import android.view.View;

/**
 * The complete button of LeaveDealDetailActivity: approves the selected classes.
 */
class LeaveDetailSubmitListener implements View.OnClickListener {

	private final LeaveDealDetailActivity activity;

	LeaveDetailSubmitListener(LeaveDealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitApprove();
	}
}
