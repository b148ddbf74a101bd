/*
 * Closes the detail screen without setting a result of its own, so no approval is reported.
 */
package com.seldavan.activity.workbench.leavedeal;

import android.view.View;

/**
 * The back button of LeaveDealDetailActivity.
 */
class LeaveDetailBackListener implements View.OnClickListener {

	private final LeaveDealDetailActivity activity;

	LeaveDetailBackListener(LeaveDealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
