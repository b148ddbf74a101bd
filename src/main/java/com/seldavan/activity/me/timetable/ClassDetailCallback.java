/*
 * SimplePostRequestJsonListener whose onSuccess hands the whole JSON object to fillClassInfo,
 * leaving the parsing to the activity.
 */
package com.seldavan.activity.me.timetable;

import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * Fills the class details and its student lists.
 */
class ClassDetailCallback extends SimplePostRequestJsonListener {

	private final TimeTableInfoActivity activity;

	ClassDetailCallback(TimeTableInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.fillClassInfo(jsonObject);
	}
}
