/*
 * Appends the leave's operation records from the reply to leaveRecords and rebuilds the list view.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The leave's operations arrived: lists them.
 */
class LeaveRecordsCallback extends SimplePostRequestJsonListener {

	private final StudentLeaveRecordInfoActivity activity;

	LeaveRecordsCallback(StudentLeaveRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// addAll appends, so anything already in leaveRecords stays ahead of the new entries.
		activity.leaveRecords.addAll(JsonUtils.getDataList(jsonObject));
		activity.setupListView();
	}
}
