/*
 * Passes a successful student response to GradeSelectStudent2Activity.onStudentsLoaded, which
 * reads the list out of it; when the server rejects the request, errmsg is shown as a toast.
 */
package com.seldavan.activity.daily.gradeManage;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Hands the loaded students to the student list.
 */
class LoadStudentsCallback implements HttpRequestCallBack {

	private final GradeSelectStudent2Activity activity;

	LoadStudentsCallback(GradeSelectStudent2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The whole response goes to the activity, which parses it.
		activity.onStudentsLoaded(jsonObject);
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		// The list is not updated after a rejection.
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}
