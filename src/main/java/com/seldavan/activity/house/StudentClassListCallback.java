/*
 * Adds the day's classes from a successful response to the activity's list and redraws it.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The student's classes from the chosen day arrived: shows them.
 */
class StudentClassListCallback extends SimplePostRequestJsonListener {

	private final StudentClassActivity activity;

	StudentClassListCallback(StudentClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A failed response leaves the list untouched.
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// The list is appended to, not replaced, so any clearing between days has to happen before
		// the request.
		activity.classes.addAll(JsonUtils.getDataList(jsonObject));
		activity.showClasses();
	}
}
