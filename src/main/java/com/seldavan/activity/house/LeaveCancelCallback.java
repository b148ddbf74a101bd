/*
 * Handles the cancel-leave reply: on success it toasts, returns RESULT_OK and closes; on failure
 * it toasts errmsg and keeps the screen open.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.widget.Toast;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The leave is cancelled: says so and closes the details; another code shows the server's message.
 */
class LeaveCancelCallback extends SimplePostRequestJsonListener {

	private final StudentLeaveRecordInfoActivity activity;

	LeaveCancelCallback(StudentLeaveRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			Toast.makeText(activity, "已取消请假", Toast.LENGTH_SHORT).show();
			// RESULT_OK lets the caller know the leave changed; it is set before finish so the
			// result is delivered.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
		}
	}
}
