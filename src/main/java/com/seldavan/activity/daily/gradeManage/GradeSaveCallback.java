/*
 * Handles the save request for GradeDetailActivity. On success it returns RESULT_OK and closes the
 * activity; when the server rejects the save it shows errmsg.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Closes the grade detail once the grade is saved; else shows the server's message.
 */
class GradeSaveCallback implements HttpRequestCallBack {

	private final GradeDetailActivity activity;

	GradeSaveCallback(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The result Intent is empty, so the caller learns only that a save succeeded.
		activity.setResult(Activity.RESULT_OK, new Intent());
		activity.finish();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		// The activity stays open after a rejection, so the user can change the grade and save
		// again.
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}
