/*
 * Request callback for the period edit screen. On success it returns the saved times to the caller
 * as "startTimeInfo" and "endTimeInfo" with RESULT_OK and closes the screen. A server-reported
 * failure toasts "errmsg" and keeps the screen open.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Closes the period edit screen with the new times once saved; else shows the server's message.
 */
class PeriodEditCallback implements HttpRequestCallBack {

	private final ClassPeriodEditActivity activity;

	PeriodEditCallback(ClassPeriodEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Intent intent = new Intent();
		// The values come from newStartTime and newEndTime, which the edit screen's picked-time
		// listener updates, so the caller gets the times that were sent.
		intent.putExtra("startTimeInfo", activity.newStartTime);
		intent.putExtra("endTimeInfo", activity.newEndTime);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}
