/*
 * Stores the reply's data list as the activity's classes, then groups them and builds the adapter,
 * in that order, because grouping reads the classes and the adapter reads the groups. A server
 * refusal only shows errmsg and leaves the previous list.
 */
package com.seldavan.activity.daily.basedata;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Groups the loaded classes into assigned and unassigned and shows them.
 */
class ClassListCallback implements HttpRequestCallBack {

	private final ClassClassActivity activity;

	ClassListCallback(ClassClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.classes = JsonUtils.getDataList(jsonObject);
		activity.groupClasses();
		activity.setupAdapter();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}
