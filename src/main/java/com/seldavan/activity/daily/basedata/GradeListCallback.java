/*
 * Stores the reply's data list as the class's grade source and then builds the grade list from it,
 * so setupGradeList always sees the new data. A server refusal only shows errmsg and keeps the
 * previous grades.
 */
package com.seldavan.activity.daily.basedata;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Shows the class's loaded grades.
 */
class GradeListCallback implements HttpRequestCallBack {

	private final ClassClassInfoActivity activity;

	GradeListCallback(ClassClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.gradeSource = JsonUtils.getDataList(jsonObject);
		activity.setupGradeList();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}
