/*
 * Stores the student's detail from the server reply and shows it. A failed reply changes nothing
 * on screen.
 */
package com.seldavan.activity.workbench.leavedeal;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The student's detail for LeaveDealActivity: keeps it and shows the name, age and leave counts.
 */
class StudentDetailCallback extends SimplePostRequestJsonListener {

	private final LeaveDealActivity activity;

	StudentDetailCallback(LeaveDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			// The whole reply becomes studentInfo, replacing any earlier value, before
			// bindStudentInfo reads it.
			activity.studentInfo = JsonUtils.toMap(jsonObject);
			activity.bindStudentInfo();
		}
	}
}
