/*
 * Handles the reply to a teacher sign request: on success the whole sheet is loaded again, and on
 * an error reply the server's message is shown.
 */
package com.seldavan.activity.daily.signature;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Reloads the sign-in sheet once the teacher's sign-in is changed; else shows the server's message.
 */
class RemindTeacherCallback implements HttpRequestCallBack {

	private final TodaySignatureClass_1Activity activity;

	RemindTeacherCallback(TodaySignatureClass_1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The reload brings the teacher's new state from the server rather than changing the row
		// locally.
		activity.loadClassList();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		// optString returns an empty string when errmsg is missing, so the toast never throws for
		// a reply without it.
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}
