/*
 * Receives the grade detail reply. A success converts it to a map on gradeInfo and then builds the
 * views, a server error shows errmsg, and a transport error is ignored.
 */
package com.seldavan.activity.daily.gradeManage;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Shows the loaded grade on its detail.
 */
class GradeDetailLoadCallback implements HttpRequestCallBack {

	private final GradeDetailActivity activity;

	GradeDetailLoadCallback(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Stored before initViews runs, so the field already holds the new grade when the views
		// are built.
		activity.gradeInfo = JsonUtils.toMap(jsonObject);
		activity.initViews();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}
