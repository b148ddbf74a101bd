/*
 * Stores the student's leave rows from the server reply and builds the list from them. A failed
 * reply keeps the old rows.
 */
package com.seldavan.activity.workbench.leavedeal;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The student's leave classes for LeaveDealActivity: keeps the rows and lists them.
 */
class StudentLeaveCallback extends SimplePostRequestJsonListener {

	private final LeaveDealActivity activity;

	StudentLeaveCallback(LeaveDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			// leaveItems is replaced before setupListAdapter runs, and LeaveAdapterCallback later
			// indexes that same list by position.
			activity.leaveItems = JsonUtils.getDataList(jsonObject);
			activity.setupListAdapter();
		}
	}
}
