/*
 * Handles the server's reply to an approval sent from the detail screen. On success the screen
 * closes and reports RESULT_OK to its caller; otherwise errmsg is shown and the screen stays open.
 */
package com.seldavan.activity.workbench.leavedeal;

import android.app.Activity;
import android.widget.Toast;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The approval sent from LeaveDealDetailActivity: once done the screen closes with RESULT_OK; a
 * refusal shows the server's message.
 */
class LeaveDetailApproveCallback extends SimplePostRequestJsonListener {

	private final LeaveDealDetailActivity activity;

	LeaveDetailApproveCallback(LeaveDealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			// The result has to be set before finish. Without it the caller would see the default
			// cancelled result and would not know the approval went through.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
		}
	}
}
