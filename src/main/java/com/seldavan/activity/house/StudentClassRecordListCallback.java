/*
 * Appends the class records from a successful response to the activity's list and shows them.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The student's class records arrived: shows them.
 */
class StudentClassRecordListCallback extends SimplePostRequestJsonListener {

	private final StudentClassRecordActivity activity;

	StudentClassRecordListCallback(StudentClassRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A failed response is dropped without any message.
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// The list is appended to, so earlier records stay unless they are cleared first.
		activity.records.addAll(JsonUtils.getDataList(jsonObject));
		activity.showRecords();
	}
}
