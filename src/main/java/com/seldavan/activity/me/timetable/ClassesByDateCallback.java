/*
 * SimplePostRequestJsonListener whose onSuccess passes the raw JSON to handleClassList, which does
 * the parsing and display.
 */
package com.seldavan.activity.me.timetable;

import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * Shows the classes of the chosen day.
 */
class ClassesByDateCallback extends SimplePostRequestJsonListener {

	private final TimeTableActivity activity;

	ClassesByDateCallback(TimeTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.handleClassList(jsonObject);
	}
}
