/*
 * Links the adapter's approve button to the activity. The tapped position picks a row of
 * leaveItems, and that row's id, as a string, goes to submitApproval along with the fee typed in.
 */
package com.seldavan.activity.workbench.leavedeal;

import com.seldavan.activity.adapter.StudentLeaveAdapter_1;

import java.util.Map;

/**
 * A row's approval in LeaveDealActivity: approves that class ("id") with the class fee given.
 */
class LeaveAdapterCallback implements StudentLeaveAdapter_1.ApproveClickListener {

	private final LeaveDealActivity activity;

	LeaveAdapterCallback(LeaveDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int pos, String classFee) {
		// pos has to index leaveItems as the adapter currently shows it. StudentLeaveCallback
		// replaces that list on every load.
		Map item = (Map) activity.leaveItems.get(pos);
		activity.submitApproval(String.valueOf(item.get("id")), classFee);
	}
}
