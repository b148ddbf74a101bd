/*
 * Passes a successful class-calendar reply whole to showCalendarList, which does the parsing;
 * failed replies are dropped.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The student's classes arrived: the screen reads and lists them.
 */
class GradeCalendarCallback extends SimplePostRequestJsonListener {

	private final GradeStudentActivity activity;

	GradeCalendarCallback(GradeStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// No toast is shown on failure, so the previous list stays on screen.
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.showCalendarList(jsonObject);
		}
	}
}
