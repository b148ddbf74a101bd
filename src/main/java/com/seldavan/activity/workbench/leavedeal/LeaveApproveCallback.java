/*
 * Handles the server's reply to an approval from the list screen. On success the whole list is
 * fetched again; otherwise errmsg is shown as a toast.
 */
package com.seldavan.activity.workbench.leavedeal;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * An approval sent from LeaveDealActivity: once done, the leave classes are loaded again; a refusal
 * shows the server's message.
 */
class LeaveApproveCallback extends SimplePostRequestJsonListener {

	private final LeaveDealActivity activity;

	LeaveApproveCallback(LeaveDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The list is reloaded rather than edited in place, so the approved row's new state comes
		// from the server.
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.loadLeaveRecords();
		} else {
			activity.showToast(jsonObject.optString("errmsg"));
		}
	}
}
